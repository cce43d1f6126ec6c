/*
 * Builds a password-change call for an account. It hands the five values it was given to
 * PasswordModifyResponse, which returns them to onPasswordModified on success.
 */
package com.galvolin.network;

import com.galvolin.utils.HashUtils;
import com.galvolin.utils.GalvolinString;

public abstract class PasswordModifyRequest extends GalvolinRequest {

	public PasswordModifyRequest(String user_id, String username, String login_token, String ori_password, String new_password) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/pwd_modify");

		// set parameters
		addParam("user_id", user_id);
		addParam("username", username);
		addParam("login_token", login_token);
		// Only the old password goes through HashUtils.hash before sending, and new_password is
		// added as given. The response object keeps the unhashed ori_password.
		addParam("ori_password", HashUtils.hash(ori_password));
		addParam("new_password", new_password);

		// set loading text
		loadingText = GalvolinString.network_loading_login;

		// set response callback
		setResponse(new PasswordModifyResponse(this, user_id, username, login_token, ori_password, new_password));
	}

	protected abstract void onPasswordModified(String user_id, String username, String login_token, String ori_password, String new_password);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
