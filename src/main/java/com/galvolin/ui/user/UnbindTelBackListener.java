/*
 * Back button of the unbind-phone screen; the fragment's goBack reopens the user center with its
 * arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindTelBackListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.goBack();
    }

    final UnbindTelFragment owner;

    UnbindTelBackListener(UnbindTelFragment fragment) {
        owner = fragment;
    }
}
