/*
 * Guest bind button; it asks the hosting OriginalUserCenterActivity to show the regular-account
 * screen and passes on the user center's own argument bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class GuestBindClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).showRegularAccount(owner.arguments);
    }

    final UserCenterFragment owner;

    GuestBindClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
