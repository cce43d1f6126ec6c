/*
 * Dispatches the bind-mobile result to the request's callbacks. Code 0 calls onBindMobileSuccess
 * with no arguments, because nothing is read from the reply data.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Handle response for bind mobile standard request
 *
 */
class BindMobileStandardResponse implements Response {

	final BindMobileStandardRequest request;

	BindMobileStandardResponse(BindMobileStandardRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		// Codes -120, -121 and -122 map to the already-bound, invalid-number and code-error
		// strings, and anything else falls back to the common message.
		switch (code) {
		case 0:
			request.onBindMobileSuccess();
			break;
		case -120:
			request.onFailure(code, GalvolinString.network_mobile_has_bind);
			break;
		case -121:
			request.onFailure(code, GalvolinString.network_mobile_invalid);
			break;
		case -122:
			request.onFailure(code, GalvolinString.code_error);
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
