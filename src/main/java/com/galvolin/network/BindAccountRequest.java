/*
 * Builds a bind-account call to the user-center endpoint with four string parameters. It attaches
 * a BindAccountResponse that carries the same four values back to onBindAccountSuccess, or passes
 * an error code and message to onFailure.
 */
package com.galvolin.network;

public abstract class BindAccountRequest extends GalvolinRequest {

	public BindAccountRequest(String user_id, String new_username, String password, String login_token) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/bind_account");

		// set parameters
		addParam("user_id", user_id);
		addParam("new_username", new_username);
		addParam("password", password);
		addParam("login_token", login_token);

		// set response callback
		setResponse(new BindAccountResponse(this, user_id, new_username, password, login_token));
	}

	protected abstract void onBindAccountSuccess(String user_id, String new_username, String password, String login_token);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
