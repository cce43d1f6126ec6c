/*
 * Guest registration request tied to a LoginFragment: a failure shows the error message on the
 * fragment, and a success notifies the controller and then closes the stage.
 */
package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.GuestRegisterRequest;

import java.util.Map;

/**
 * A guest request can create a new account; isNewUser tells a first-time registration from a
 * returning guest.
 */
class GuestLoginTask extends GuestRegisterRequest {
	final LoginFragment owner;

	GuestLoginTask(LoginFragment _owner) {
		super();
		this.owner = _owner;
	}

	@Override
	protected void onGuestRegisterFailed(int errorCode, String errMsg) {
		owner.showError(errMsg);
	}

	@Override
	protected void onGuestRegisterSuccess(String userId, String loginToken,
		String displayName, Map<String,String> extraData, boolean isNewUser) {
		// A new account is reported as a registration first and then as a guest login, while a
		// returning guest triggers only the login notice.
		if (isNewUser) {
			GalvolinController.getInstance().notifyRegisterSuccessEx(userId, displayName, null, null);
		}
		GalvolinController.getInstance().notifyGuestLoginSuccess(userId, loginToken, displayName, extraData);
		// Passes false, where the fragment's onCancel passes true.
		owner.finishStage(false);
	}
}
