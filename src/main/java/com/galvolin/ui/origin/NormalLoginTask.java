/*
 * Password login request tied to a LoginFragment: a failure shows the message on the fragment, and
 * a success passes all returned fields to the controller's normal-login notice and then closes the
 * stage with false.
 */
package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.PasswordLoginRequest;

import java.util.Map;

class NormalLoginTask extends PasswordLoginRequest {
	final LoginFragment owner;

	NormalLoginTask(LoginFragment _owner, String username, String password) {
		super(username, password);
		this.owner = _owner;
	}

	@Override
	protected void onLoginFailed(int errorType, String message) {
		owner.showError(message);
	}

	@Override
	protected void onLoginSuccess(String mobile, String username, String password, String userId, String displayName, String loginToken, Map extraData) {
		GalvolinController.getInstance().notifyNormalLoginSuccess(mobile, username, password, userId, displayName, loginToken, extraData);
		// The controller is notified before the stage closes.
		owner.finishStage(false);
	}
}
