/*
 * Builds an unbind-mobile call from just the user id and login token and sets a loading text. The
 * reply goes to UnbindMobileResponse, which calls onUnbindMobileSuccess or onFailure.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class UnbindMobileRequest extends GalvolinRequest {

	public UnbindMobileRequest(String user_id, String login_token) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/unbind_mobile");

		// set parameters
		addParam("user_id", user_id);
		addParam("login_token", login_token);

		// set loading text
		loadingText = GalvolinString.network_loading_login;

		// set response callback
		setResponse(new UnbindMobileResponse(this));
	}

	protected abstract void onUnbindMobileSuccess();

	protected abstract void onFailure(int errorCode, String errorMsg);

}
