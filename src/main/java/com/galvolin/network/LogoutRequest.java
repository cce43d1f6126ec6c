/*
 * Builds the logout request for a user id and login token, with the generic loading text, and
 * hands the reply to a LogoutResponseHandler built around this request.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * 
 * 登出请求
 * 
 *
 */
public abstract class LogoutRequest extends GalvolinRequest {

	public LogoutRequest(String userId, String loginToken) {
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/logout");
		addParam("user_id", userId);
		addParam("login_token", loginToken);
		loadingText = GalvolinString.network_loading_loading;
		setResponse(new LogoutResponseHandler(this));
	}

	protected abstract void onLogoutSuccess();

	protected abstract void onLogoutFailed(int status, String message);

}
