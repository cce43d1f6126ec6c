/*
 * Exit button of the full user center; like the close button, it only calls finishActivity on the
 * hosting activity.
 */
package com.galvolin.ui.user;

import android.view.View;

class UserExitClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).finishActivity();
    }

    final UserCenterFragment owner;

    UserExitClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
