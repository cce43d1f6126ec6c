/*
 * Passes the reply data of a check-order call to onCheckOrderSuccess when the code is 0. Any other
 * code goes to onFailure with the common error message for that code.
 */
package com.galvolin.network;

import org.json.JSONObject;

/**
 * Handle response for check order request
 *
 */
class CheckOrderResponse implements Response {

	final CheckOrderRequest request;

	CheckOrderResponse(CheckOrderRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();

		if (code == 0) {
			JSONObject data = response.getData();
			request.onCheckOrderSuccess(data);
        } else {
            request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
        }

	}

}
