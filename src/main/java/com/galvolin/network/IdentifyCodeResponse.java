/*
 * Maps a result code to the request's hooks: 0 calls onIdentifyCodeSent without reading any data,
 * and any other code calls onIdentifyCodeFailed with its common message.
 */
package com.galvolin.network;

class IdentifyCodeResponse implements Response {

	final IdentifyCodeRequest request;

	IdentifyCodeResponse(IdentifyCodeRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		System.out.println(code + " code : " );
		if (code == 0) {
			request.onIdentifyCodeSent();
		} else {
			request.onIdentifyCodeFailed(code, //
					NetworkUtil.getCommonErrorMessage(code));
		}
	}
}
