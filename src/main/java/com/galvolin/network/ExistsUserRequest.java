/*
 * Asks the server whether a username or mobile number is taken, sending "0" for the field not
 * checked; only values that pass the local checks are sent.
 */
package com.galvolin.network;

/**
 * 
 * 检查用户名是否存在
 */
public abstract class ExistsUserRequest extends GalvolinRequest {

	public ExistsUserRequest(String username, String mobile) {
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/exists_user");

		if (username != null && isValidUsername(username)) {
			addParam("username", username);
			addParam("mobile", "0");
		}

		// When both values are valid this block runs second, so its parameters are added after the
		// username ones.
		if (mobile != null && isValidMobile(mobile)) {
			addParam("username", "0");
			addParam("mobile", mobile);
		}

		setResponse(new ExistsUserResponse(this, username, mobile));
	}

	protected abstract void onCheckPassed(String username, String mobile);

	protected abstract void onCheckFailed(int status, String message);

	protected abstract void onPhoneExists();

}
