/*
 * Logs in with one account string that may be a mobile number, an email or a username, sending the
 * hashed password and "0" for the two unused account fields.
 */
package com.galvolin.network;

import com.galvolin.utils.HashUtils;
import com.galvolin.utils.GalvolinString;

import java.util.Map;

/**
 * 
 * 帐号登陆
 */
public abstract class PasswordLoginRequest extends GalvolinRequest {

	public PasswordLoginRequest(String account, String password) {
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/login");
		// Mobile is tested before email, so an account passing both checks is sent as a mobile;
		// one passing neither goes out as a username.
		if (isValidMobile(account)) {
			addParam("username", "0");
			addParam("mobile", account);
			addParam("email", "0");
		} else if (isValidEmail(account)) {
			addParam("username", "0");
			addParam("mobile", "0");
			addParam("email", account);
		} else {
			addParam("username", account);
			addParam("mobile", "0");
			addParam("email", "0");
		}
		addParam("password", HashUtils.hash(password));
		loadingText = GalvolinString.network_loading_login;
		// The response handler receives the plain password, not the hash sent to the server.
		setResponse(new LoginResponseHandler(this, account, password));
	}

	protected abstract void onLoginSuccess(String mobile, String username, String password,
			String userId, String displayName, String loginToken, Map<String,String> extraData);

	protected abstract void onLoginFailed(int status, String message);

}
