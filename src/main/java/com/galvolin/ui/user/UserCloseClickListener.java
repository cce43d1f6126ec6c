/*
 * Close button of the full user center; it ends the hosting OriginalUserCenterActivity through its
 * finishActivity method.
 */
package com.galvolin.ui.user;

import android.view.View;

class UserCloseClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).finishActivity();
    }

    final UserCenterFragment owner;

    UserCloseClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
