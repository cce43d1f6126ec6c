/*
 * Builds an unbind-mobile call that also sends a username and password, both as given, along with
 * the user id and login token. It sets a loading text and routes the reply to
 * UnbindMobileSetNameResponse.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class UnbindMobileSetNameRequest extends GalvolinRequest {

	public UnbindMobileSetNameRequest(String user_id, String login_token, String username, String password) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/unbind_mobile_set_name");

		// set parameters
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		addParam("username", username);
		addParam("password", password);

		// set loading text
		loadingText = GalvolinString.network_loading_login;

		// set response callback
		setResponse(new UnbindMobileSetNameResponse(this));
	}

	protected abstract void onUnbindMobileSetNameSuccess();

	protected abstract void onFailure(int errorCode, String errorMsg);

}
