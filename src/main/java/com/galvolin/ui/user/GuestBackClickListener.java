/*
 * Back button of the guest user center; it finishes the hosting OriginalUserCenterActivity, so the
 * fragment must be attached to one.
 */
package com.galvolin.ui.user;

import android.view.View;

class GuestBackClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).finishActivity();
    }

    final UserCenterFragment owner;

    GuestBackClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
