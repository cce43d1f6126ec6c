/*
 * Prepares a bind-email call that sends the user id, email and login token, plus the app id,
 * channel id and device udid read from the GalvolinController singleton. It registers a
 * BindEmailResponse that hands the email back on success.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;

/**
 * Bind email request
 * 
 */
public abstract class BindEmailRequest extends GalvolinRequest {

	public BindEmailRequest(String user_id, String login_token, String email) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/bind_email");

		// set params
		addParam("app_id", GalvolinController.getInstance().getAppId());
		addParam("channel_id", GalvolinController.getInstance().getChannelId());
		addParam("user_id", user_id);
		addParam("email", email);
		addParam("login_token", login_token);
		addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);

		// set response callback
		setResponse(new BindEmailResponse(this, email));
	}

	protected abstract void onBindEmailSuccess(String email);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
