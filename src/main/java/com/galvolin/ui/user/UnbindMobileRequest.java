/*
 * Request that unbinds the mobile while setting a new username, and reports through the click
 * listener to the unbind-mobile fragment. On success it rewrites the fragment's arguments, shows a
 * notice, calls the controller's login-success and unbind-success notifications, then returns to
 * the user center on the main thread.
 */
package com.galvolin.ui.user;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.UnbindMobileSetNameRequest;
import com.galvolin.utils.GalvolinString;

class UnbindMobileRequest extends UnbindMobileSetNameRequest {
    @Override
    protected void onUnbindMobileSetNameSuccess() {
        // The bundle is edited in place, so the user center shown next gets the new name and no
        // mobile.
        owner.owner.arguments.putString("username", newUsername);
        owner.owner.arguments.putString("mobile", "");
        owner.owner.showError(GalvolinString.moblie_already_unbind);
        GalvolinController.getInstance().notifyNormalLoginSuccess("",newUsername, mobile, owner.owner.userId, newUsername, owner.owner.loginToken, null);
        // The fragment field still holds the mobile read from its arguments at creation, whereas
        // the login notice above uses the mobile typed in.
        GalvolinController.getInstance().notifyUnbindMobileSuccess(owner.owner.mobile);
        GalvolinController.getInstance().post2MainThread(() -> ((OriginalUserCenterActivity) owner.owner.getActivity()).showUserCenter(owner.owner.arguments));
    }

    @Override
    protected void onFailure(int errorCode, String error) {
        owner.owner.showError(error);
    }

    final UnbindMobileClickListener owner;
    final String newUsername;
    final String mobile;

    UnbindMobileRequest(UnbindMobileClickListener listener, String userId, String loginToken, String username, String password, String newUsername, String mobile) {
        super(userId, loginToken, username, password);
        owner = listener;
        this.newUsername = newUsername;
        this.mobile = mobile;
    }
}
