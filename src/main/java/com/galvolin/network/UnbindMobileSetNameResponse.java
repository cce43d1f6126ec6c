/*
 * Translates the reply of an unbind-mobile-and-set-name call into the request's success or failure
 * callback.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Handle response for unbind mobile set name request
 *
 */
class UnbindMobileSetNameResponse implements Response {

	final UnbindMobileSetNameRequest request;

	UnbindMobileSetNameResponse(UnbindMobileSetNameRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		// The username and password codes -100, -101 and -107 reuse the same messages as the
		// bind-account reply, and -104 adds a password error. Any other non-zero code gets the
		// common text.
		switch (code) {
		case 0:
			request.onUnbindMobileSetNameSuccess();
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
		case -104:
			request.onFailure(code, GalvolinString.network_password_error);
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
