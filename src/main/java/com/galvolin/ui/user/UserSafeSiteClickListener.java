/*
 * Security row of the full user center; it asks the hosting activity to show the security screen
 * with the user center's arguments bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class UserSafeSiteClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).showSecurity(owner.arguments);
    }

    final UserCenterFragment owner;

    UserSafeSiteClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
