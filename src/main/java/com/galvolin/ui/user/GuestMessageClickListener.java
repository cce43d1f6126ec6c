/*
 * Guest message button; it asks the hosting OriginalUserCenterActivity to show the user message
 * screen with the user center's argument bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class GuestMessageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).showUserMessage(owner.arguments);
    }

    final UserCenterFragment owner;

    GuestMessageClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
