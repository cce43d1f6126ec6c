/*
 * Hands the order id and optional extra data from a successful create-order result to the
 * request's success hook. Any nonzero code goes to the failure hook with its common message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class CreateOrderResponse implements Response {

	final CreateOrderRequest request;

	CreateOrderResponse(CreateOrderRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		if (code == 0) {
			JSONObject data = result.getData();
			try {
				String orderId = data.getString("sevenga_order_id");
				// optJSONObject gives null when extra_data is missing or is not an object, so the
				// success hook may receive null.
				JSONObject extraData = data.optJSONObject("extra_data");
				request.onCreateOrderSuccess(orderId, extraData);
			} catch (JSONException e) {
				Debug.w(e);
			}
		} else {
			request.onCreateOrderFailed(result.getCode(),
					NetworkUtil.getCommonErrorMessage(result.getCode()));
		}

	}

}
