/*
 * Sets up a bind-mobile call that sends the user id, login token, mobile number and a code, with
 * the code sent under the parameter name identity. It also sets a loading text and routes the
 * reply through BindMobileStandardResponse.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class BindMobileStandardRequest extends GalvolinRequest {

	public BindMobileStandardRequest(String user_id, String login_token, String mobile, String code) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/bind_mobile_standard");

		// set parameters
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		addParam("mobile", mobile);
		addParam("identity", code);

		// set loading text
		loadingText = GalvolinString.network_loading_loading;

		// set response callback
		setResponse(new BindMobileStandardResponse(this));
	}

	protected abstract void onBindMobileSuccess();

	protected abstract void onFailure(int errorCode, String errorMsg);

}
