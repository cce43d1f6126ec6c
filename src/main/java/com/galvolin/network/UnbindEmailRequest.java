/*
 * Sends an unbind-email call with the user id, username, login token, email and password, with the
 * password hashed through HashUtils.hash. UnbindEmailResponse reports the email back on success.
 */
package com.galvolin.network;

import com.galvolin.utils.HashUtils;

public abstract class UnbindEmailRequest extends GalvolinRequest {

	public UnbindEmailRequest(String user_id,String username, String password, String login_token, String email) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/unbind_email");

		// set parameters
		addParam("user_id", user_id);
		addParam("username", username);
		addParam("password", HashUtils.hash(password));
		addParam("login_token", login_token);
		addParam("email", email);

		// set response callback
		setResponse(new UnbindEmailResponse(this,email));
	}

	protected abstract void onUnbindEmailSuccess(String email);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
