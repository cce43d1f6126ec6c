/*
 * Routes an ID-card validation result to its request. Code 0 calls onIdcardValidateSuccess, and
 * any other code calls onIdcardValidateFailed with that code and NetworkUtil's common message for
 * it, on the request's worker thread.
 */
package com.galvolin.network;

/**
 * 
 * 响应派发
 *
 */
class IdcardValidateResponse implements Response {
	//请求回调
	final IdcardValidateRequest request;

	IdcardValidateResponse(IdcardValidateRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {

		int code = result.getCode();

		if (code == 0) {

			request.onIdcardValidateSuccess();
			
		} else {

			switch (code) {
			case -210:
				request.onIdcardValidateFailed(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			case -211:
				request.onIdcardValidateFailed(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			default:
				request.onIdcardValidateFailed(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			}

		}

	}

}
