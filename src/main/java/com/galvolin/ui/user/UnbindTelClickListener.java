/*
 * Confirm button of the unbind-phone screen; it sends an unbind request carrying only the
 * fragment's user id and login token.
 */
package com.galvolin.ui.user;

import android.view.View;

class UnbindTelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        UnbindTelRequest unbindtelrequest = new UnbindTelRequest(this, owner.userId, owner.loginToken);
        unbindtelrequest.connect();
    }

    final UnbindTelFragment owner;

    UnbindTelClickListener(UnbindTelFragment fragment) {
        owner = fragment;
    }
}
