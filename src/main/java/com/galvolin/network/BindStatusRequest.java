/*
 * Builds a request to the bind-status endpoint with the user id, login token and identity. A
 * BindStatusResponse then calls one of the two abstract hooks that a subclass supplies.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class BindStatusRequest extends GalvolinRequest {

	public BindStatusRequest(String userId, String loginToken, String identity) {
		super();

		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/get_bind_status_lightning");

		addParam("user_id", userId);
		addParam("login_token", loginToken);
		addParam("identity", identity);

		loadingText = GalvolinString.network_loading_login;

		setResponse(new BindStatusResponse(this));
	}
	
	protected abstract void onBindStatusSuccess(String mobile);

	protected abstract void onBindStatusFailed(int code, String message);
}
