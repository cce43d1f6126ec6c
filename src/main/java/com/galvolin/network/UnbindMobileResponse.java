/*
 * Calls onUnbindMobileSuccess for code 0. Every other code has no special case and goes to
 * onFailure with NetworkUtil's common message for that code.
 */
package com.galvolin.network;

/**
 * Handle response for unbind mobile request
 *
 */
class UnbindMobileResponse implements Response {

	final UnbindMobileRequest request;

	UnbindMobileResponse(UnbindMobileRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		switch (code) {
		case 0:
			request.onUnbindMobileSuccess();
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
