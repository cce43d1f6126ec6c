/*
 * Confirm button of the unbind-email screen; it sends an unbind request with the account fields
 * the fragment read from its arguments and runs no local checks first.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindEmailClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        UnbindEmailRequest unbindRequest = new UnbindEmailRequest(this,owner.userId,owner.username, owner.psd, owner.loginToken, owner.email);
        unbindRequest.connect();
    }

    final UnbindEmailFragment owner;

    UnbindEmailClickListener(UnbindEmailFragment fragment) {
        owner = fragment;
    }
}
