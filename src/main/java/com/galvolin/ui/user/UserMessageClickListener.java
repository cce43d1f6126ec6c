/*
 * Message row of the full user center; it opens the user message screen and hands over the user
 * center's arguments bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class UserMessageClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).showUserMessage(owner.arguments);
    }

    final UserCenterFragment owner;

    UserMessageClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
