/*
 * Close button of the guest user center; like the back button, it ends the hosting
 * OriginalUserCenterActivity through finishActivity.
 */
package com.galvolin.ui.user;

import android.view.View;

class GuestCloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).finishActivity();
    }

    final UserCenterFragment owner;

    GuestCloseClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
