/*
 * Confirm button of the unbind-mobile screen. It checks the typed mobile and then the new
 * username, flags the first invalid one, and sends the request only when both pass.
 */
package com.galvolin.ui.user;

import android.view.View;

import com.galvolin.utils.HashUtils;

class UnbindMobileClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        String mobile = owner.mobileInput.getText().trim();
        String newUsername = owner.newUsernameInput.getText().trim();
        if(!owner.isValidMobile(mobile)){
            owner.mobileInput.showAlert();
        }else if (!owner.isValidUsername(newUsername)){
            owner.newUsernameInput.showAlert();
        }else{
            // The password sent is the hash of the trimmed mobile, and the new username fills both
            // the username and the new-name slots.
            String password = HashUtils.hash(mobile);
            new UnbindMobileRequest(this, owner.userId, owner.loginToken, newUsername, password, newUsername, mobile).connect();
        }
    }

    final UnbindMobileFragment owner;

    UnbindMobileClickListener(UnbindMobileFragment fragment) {
        owner = fragment;
    }
}
