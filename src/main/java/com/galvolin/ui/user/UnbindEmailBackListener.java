/*
 * Back button of the unbind-email screen; it calls the fragment's goBack, which returns to the
 * user center.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindEmailBackListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.goBack();
    }

    final UnbindEmailFragment owner;

    UnbindEmailBackListener(UnbindEmailFragment fragment) {
        owner = fragment;
    }
}
