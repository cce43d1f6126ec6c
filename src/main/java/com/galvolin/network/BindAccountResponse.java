/*
 * Maps the result code of a bind-account call onto the two callbacks of the BindAccountRequest
 * that created it. The four values given to the request are stored here so the success callback
 * receives them unchanged, without reading the reply data.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Handle response for bind account request
 *
 */
class BindAccountResponse implements Response {

	final BindAccountRequest request;
	final String user_id;
	final String new_username;
	final String password;
	final String login_token;

	BindAccountResponse(BindAccountRequest request, String user_id, String new_username, String password, String login_token) {
		this.request = request;
		this.user_id = user_id;
		this.new_username = new_username;
		this.password = password;
		this.login_token = login_token;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();

		// For example, code -107 reports username_exists, while a code with no case here, such as
		// -1, takes its message from NetworkUtil.getCommonErrorMessage.
		switch (code) {
		case 0:
			request.onBindAccountSuccess(user_id, new_username, password, login_token);
			break;
		case -100:
			request.onFailure(code, GalvolinString.username_format_incorrect);
			break;
		case -101:
			request.onFailure(code, GalvolinString.password_format_incorrect);
			break;
		case -107:
			request.onFailure(code, GalvolinString.username_exists);
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
