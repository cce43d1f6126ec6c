package com.galvolin.network;

/**
 * 
 * 响应派发
 *
 */
class ResultDispatcher implements Response {
	//请求回调
	final IdcardValidateRequest callback;

	ResultDispatcher(IdcardValidateRequest callback) {
		this.callback = callback;
	}

	@Override
	public void onResponse(Result result) {

		int code = result.getCode();

		// Code 0 means success. Every other code, including the -210 and -211 branches, reports
		// failure with the common error message.
		if (code == 0) {

			callback.onIdcardValidateSuccess();
			
		} else {

			switch (code) {
			case -210:
				callback.onIdcardValidateFailed(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			case -211:
				callback.onIdcardValidateFailed(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			default:
				callback.onIdcardValidateFailed(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			}

		}

	}

}
