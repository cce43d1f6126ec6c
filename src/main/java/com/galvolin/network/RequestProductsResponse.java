/*
 * Passes the string stored under the data key of a successful product reply to onProductsReceived.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle response for request products
 *
 */
class RequestProductsResponse implements Response {

	final RequestProductsRequest request;

	RequestProductsResponse(RequestProductsRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		JSONObject data = response.getData();

		switch (code) {
		// Here success is code 6, not 0. A missing data key is only logged, so neither callback
		// runs, and every other code, including 0, goes to onFailure.
		case 6:
			try {
				request.onProductsReceived(data.getString("data"));
			} catch (JSONException e) {
				Debug.w(e);
			}
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
