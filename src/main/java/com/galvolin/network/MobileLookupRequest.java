/*
 * Looks up the mobile number for an identity at the lightning mobile endpoint.
 * MobileLookupResponse delivers the mobile, password and status, or a failure code and message,
 * through the two abstract hooks.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class MobileLookupRequest extends GalvolinRequest {

	public MobileLookupRequest(String identity) {
		super();

		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/get_mobile_lightning");

		addParam("identity", identity);

		loadingText = GalvolinString.network_loading_login;

		setResponse(new MobileLookupResponse(this));
	}
	
	protected abstract void onMobileLookupSuccess(String mobile, String password, int status);

	protected abstract void onMobileLookupFailed(int code, String message);
}
