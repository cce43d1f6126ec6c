/*
 * When the code is 0, passes the whole data object to onCheckVersionSuccess; otherwise passes the
 * code and its common error message to onCheckVersionFailed.
 */
package com.galvolin.network;

import org.json.JSONObject;

class CheckVersionResponse implements Response {

	final CheckVersionRequest request;

	CheckVersionResponse(CheckVersionRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		if (code == 0) {
			request.onCheckVersionSuccess(code, data);
		} else {
			request.onCheckVersionFailed(code, //
					NetworkUtil.getCommonErrorMessage(code));
		}
	}
}
