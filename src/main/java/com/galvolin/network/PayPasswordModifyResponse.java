/*
 * Turns a pay-password change reply into a callback on its request. On code 0 it replays the four
 * stored values; otherwise it gives an error code with a message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Handle response for pay password modify request
 *
 */
class PayPasswordModifyResponse implements Response {

	final PayPasswordModifyRequest request;
	final String user_id;
	final String login_token;
	final String ori_password;
	final String new_password;

	PayPasswordModifyResponse(PayPasswordModifyRequest request, String user_id, String login_token, String ori_password, String new_password) {
		this.request = request;
		this.user_id = user_id;
		this.login_token = login_token;
		this.ori_password = ori_password;
		this.new_password = new_password;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		// Codes -405 and -401 map to the pay-password error and invalid strings. For example,
		// -402, which has no case here, takes the message from
		// NetworkUtil.getCommonErrorMessage(-402).
		switch (code) {
		case 0:
			request.onPayPasswordModified(user_id, login_token, ori_password, new_password);
			break;
		case -405:
			request.onFailure(code, GalvolinString.network_pay_password_error);
			break;
		case -401:
			request.onFailure(code, GalvolinString.network_pay_password_invalid);
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
