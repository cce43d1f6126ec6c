/*
 * Resolves a security-question change. Code 0 calls onValidQuestionModified, codes -404 and -403
 * use the pay answer-error and ask-invalid strings, and all other codes take the common error
 * message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Handle response for user valid question modify request
 *
 */
class UserValidQuestionModifyResponse implements Response {

	final UserValidQuestionModifyRequest request;

	UserValidQuestionModifyResponse(UserValidQuestionModifyRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		switch (code) {
		case 0:
			request.onValidQuestionModified();
			break;
		case -404:
			request.onFailure(code, GalvolinString.network_pay_answer_error);
			break;
		case -403:
			request.onFailure(code, GalvolinString.network_pay_ask_invalid);
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
