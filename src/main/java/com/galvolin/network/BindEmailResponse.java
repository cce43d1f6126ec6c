/*
 * Turns the result code of a bind-email call into one of the request's two callbacks. It keeps the
 * submitted email so that onBindEmailSuccess can report which address was bound.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Handle response for bind email request
 *
 */
class BindEmailResponse implements Response {

	final String email;
	final BindEmailRequest request;

	BindEmailResponse(BindEmailRequest request, String email) {
		this.request = request;
		this.email = email;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		// Codes -104, -116 and -117 get their own strings, and every other non-zero code uses the
		// common error text.
		switch (code) {
		case 0:
			request.onBindEmailSuccess(email);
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
