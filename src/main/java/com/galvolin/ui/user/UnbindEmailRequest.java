/*
 * Unbind-email request tied to the click listener that started it. Through that listener it
 * reaches the fragment, clearing the email on success and showing the error text on failure.
 */
package com.galvolin.ui.user;

import com.galvolin.engine.controller.GalvolinController;

class UnbindEmailRequest extends com.galvolin.network.UnbindEmailRequest {
    @Override
    protected void onUnbindEmailSuccess(String email) {
        // An empty email in the arguments makes the user center's email row open the bind screen
        // next time.
        owner.owner.arguments.putString("email", "");
        GalvolinController.getInstance().post2MainThread(() -> ((OriginalUserCenterActivity) owner.owner.getActivity()).showUserCenter(owner.owner.arguments));
    }

    @Override
    protected void onFailure(int errorCode, String error) {
        owner.owner.showError(error);
    }

    final UnbindEmailClickListener owner;

    UnbindEmailRequest(UnbindEmailClickListener listener, String userId, String username, String psd, String loginToken, String email) {
        super(userId, username, psd, loginToken, email);
        owner = listener;
    }
}
