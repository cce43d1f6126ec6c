/*
 * Handles the bind-email button of a BindEmailFragment. It checks the typed address, then either
 * flags the field or sends a bind request built from the user id and login token in the fragment's
 * arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class BindEmailClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        String userId = owner.arguments.getString("userId");
        String loginToken = owner.arguments.getString("loginToken");
        String email = owner.bindView.getText().toString();
        // An invalid address stops here, and no request is sent.
        if (!owner.isValidEmail(email)) {
            owner.bindView.showAlert();
        } else {
            BindEmailRequest bindRequest = new BindEmailRequest(this, userId, loginToken, email);
            bindRequest.connect();
        }
    }

    final BindEmailFragment owner;

    BindEmailClickListener(BindEmailFragment fragment) {
        owner = fragment;
    }
}
