/*
 * Maps an unbind-email reply onto the request's callbacks and returns the stored email on code 0.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Handle response for unbind email request
 *
 */
class UnbindEmailResponse implements Response {

	final UnbindEmailRequest request;
	final String email;

	UnbindEmailResponse(UnbindEmailRequest request, String email) {
		this.request = request;
		this.email = email;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		// The same three codes as for binding an email get named messages: -104 for an incorrect
		// password, -117 for an email already bound and -116 for a bad email format. Other codes
		// use the common text.
		switch (code) {
		case 0:
			request.onUnbindEmailSuccess(email);
			break;
		case -104:
			request.onFailure(code, GalvolinString.network_login_password_incorrect);
			break;
		case -117:
			request.onFailure(code, GalvolinString.network_email_has_been_bound);
			break;
		case -116:
			request.onFailure(code, GalvolinString.email_format_incorrect);
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
