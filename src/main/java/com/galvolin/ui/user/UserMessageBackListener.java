/*
 * Back button of the user message screen; goBack shows the user center with that screen's
 * arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class UserMessageBackListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.goBack();
    }

    final UserMessageFragment owner;

    UserMessageBackListener(UserMessageFragment fragment) {
        owner = fragment;
    }
}
