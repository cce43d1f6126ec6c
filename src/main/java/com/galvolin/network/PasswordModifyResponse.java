/*
 * Resolves a password-change reply. On code 0 it replays to onPasswordModified the user id,
 * username, token and both passwords it stored at construction, so the subclass gets them without
 * reading the reply data.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Handle response for account password modify request
 *
 */
class PasswordModifyResponse implements Response {

	final PasswordModifyRequest request;
	final String user_id;
	final String username;
	final String login_token;
	final String ori_password;
	final String new_password;

	PasswordModifyResponse(PasswordModifyRequest request, String user_id, String username, String login_token, String ori_password, String new_password) {
		this.request = request;
		this.user_id = user_id;
		this.username = username;
		this.login_token = login_token;
		this.ori_password = ori_password;
		this.new_password = new_password;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		switch (code) {
		case 0:
			request.onPasswordModified(user_id, username, login_token, ori_password, new_password);
			break;
		// Code -104 is reported with the original-password error string, and other codes use the
		// common error text.
		case -104:
			request.onFailure(code, GalvolinString.network_ori_password_error);
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
