package com.galvolin.ui.origin;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.GuestRegisterRequest;

import java.util.Map;

/**
 * A guest request can create a new account; isRegistMode tells a first-time registration from a
 * returning guest.
 */
class GuestLoginTask extends GuestRegisterRequest {
	final LoginFragment owner;

	GuestLoginTask(LoginFragment _owner) {
		super();
		this.owner = _owner;
	}

	@Override
	protected void onGuestRegisterFailed(int i, String errMsg) {
		owner.showError(errMsg);
	}

	@Override
	protected void onGuestRegisterSuccess(String u_id, String u_name,
		String sessData, Map<String,String> cookies, boolean isRegistMode) {
		// Registration is reported only for new guests, and always before the login notice.
		if (isRegistMode) {
			GalvolinController.getInstance().notifyRegisterSuccessEx(u_id, sessData, null, null);
		}
		GalvolinController.getInstance().notifyGuestLoginSuccess(u_id, u_name, sessData, cookies);
		owner.finishStage(false);
	}
}
