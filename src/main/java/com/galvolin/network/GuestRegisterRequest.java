package com.galvolin.network;

import java.util.Map;

/**
 * Request to get the login information(user id and login token) of guest
 * account.
 * 
 */
public abstract class GuestRegisterRequest extends GalvolinRequest {

	protected abstract void onGuestRegisterSuccess(String userId, String loginToken, String displayName, Map<String, String> param, boolean reg);

	protected abstract void onGuestRegisterFailed(int errorCode, String errorMsg);

	/**
	 * No parameters are added here; the request carries only its address, and results come back
	 * through the two callbacks.
	 */
	public GuestRegisterRequest() {
		super();

		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/register_guest");

		setResponse(new GuestRegisterResponse(this));
	}

}
