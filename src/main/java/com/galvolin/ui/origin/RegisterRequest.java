/*
 * Logs in with a mobile and password and routes the result by loginType. A failure shows the
 * server message on the register fragment. Success with type 1 opens the guest stage with the
 * credentials, and type 0 notifies the controller of a normal login and ends the fragment's login.
 * Any other type does nothing further.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.PasswordLoginRequest;

import java.util.Map;

class RegisterRequest extends PasswordLoginRequest {
	final RegisterMessageHandler handler;
	final int loginType;

	RegisterRequest(RegisterMessageHandler registerMessageHandler, String mobile, String password, int loginType) {
		super(mobile, password);
		this.handler = registerMessageHandler;
		this.loginType = loginType;
	}

	@Override
	protected void onLoginFailed(int errorCode, String message) {
		this.handler.registerFragment.showError(message);
	}

	@Override
	protected void onLoginSuccess(String mobile, String username, String password, String userId, String displayName, String loginToken, Map<String, String> extraData) {
		// This login is by mobile, so the mobile also stands as the username.
		Bundle bundle = new Bundle();
		bundle.putString("username", mobile);
		bundle.putString("password", password);
		bundle.putString("mobile", mobile);
		bundle.putString("userId", userId);
		bundle.putString("loginToken", loginToken);
		// The bundle is used only for type 1. Type 0 passes values straight to the controller,
		// with the server's username there instead of the mobile.
		if (this.loginType == 1) {
			((OriginalLoginActivity) this.handler.registerFragment.getActivity()).showGuestStage(bundle);
		}

		if (this.loginType == 0) {
			GalvolinController.getInstance().notifyNormalLoginSuccess(mobile, username, password, userId, displayName, loginToken, extraData);
			this.handler.registerFragment.finishLogin(false);
		}
	}
}
