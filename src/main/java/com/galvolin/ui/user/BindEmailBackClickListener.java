/*
 * Back button of the email-binding screen: it only calls the fragment's goBack.
 */
package com.galvolin.ui.user;

import android.view.View;

class BindEmailBackClickListener implements View.OnClickListener {
    final BindEmailFragment owner;

    BindEmailBackClickListener(BindEmailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.goBack();
    }
}
