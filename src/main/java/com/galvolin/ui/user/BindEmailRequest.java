package com.galvolin.ui.user;

import com.galvolin.engine.controller.GalvolinController;

/**
 * On success it stores the new email in the shared bundle and returns to the user center; on
 * failure it shows the server text.
 */
class BindEmailRequest extends com.galvolin.network.BindEmailRequest {
    final BindEmailClickListener owner;

    BindEmailRequest(BindEmailClickListener bindEmailClickListener, String userId, String loginToken, String email) {
        super(userId, loginToken, email);
        owner = bindEmailClickListener;
    }

    @Override
    protected void onBindEmailSuccess(String email) {
        // Written into the fragment's arguments before the post, so the summary shows the new
        // email.
        owner.owner.arguments.putString("email", email);
        // The screen switch must run on the main thread.
        GalvolinController.getInstance().post2MainThread(
                () -> ((OriginalUserCenterActivity) owner.owner.getActivity()).showUserCenter(owner.owner.arguments));
    }

    @Override
    protected void onFailure(int errorCode, String error) {
        // The screen stays open after a failure, so the user can try again.
        owner.owner.showError(error);
    }
}
