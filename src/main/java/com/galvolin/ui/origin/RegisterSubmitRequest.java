/*
 * Sends a new account's username and password and handles the reply for the register form. Errors
 * are shown on the fragment. Success shows a login progress dialog, reports the registration to
 * the controller, and then opens the quick login stage with the same credentials.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.RegisterUserRequest;
import com.galvolin.utils.GalvolinString;

class RegisterSubmitRequest extends RegisterUserRequest {
	final RegisterClickListener clickListener;

	RegisterSubmitRequest(RegisterClickListener registerClickListener, String username, String password) {
		super(username, password);
		this.clickListener = registerClickListener;
	}

	@Override
	protected void onError(int errorCode, String message) {
		this.clickListener.registerFragment.showError(message);
	}

	@Override
	protected void onSuccess(String username, String password, String userId, String displayName) {
		GalvolinController.getInstance().showProgressDialog(GalvolinString.network_loading_login);
		GalvolinController.getInstance().notifyRegisterSuccessEx(userId, displayName, null, null);
		Bundle bundle = new Bundle();
		bundle.putString("username", username);
		bundle.putString("password", password);
		// The fragment switch is posted to the main thread, so it and its view changes run there
		// whatever thread this callback is on. The bundle carries only the username and password.
		GalvolinController.getInstance().post2MainThread(() -> ((OriginalLoginActivity) this.clickListener.registerFragment.getActivity()).showQuickLoginStage(bundle));
	}
}
