/*
 * Calls onUpdateOrderSuccess on code 0. Any other code is passed, with its common error message,
 * to onUpdateOrderFailed.
 */
package com.galvolin.network;

/**
 * Handle response for update order request
 *
 */
class UpdateOrderResponse implements Response {

	final UpdateOrderRequest request;

	UpdateOrderResponse(UpdateOrderRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		if (code == 0) {
			request.onUpdateOrderSuccess();
		} else {
			request.onUpdateOrderFailed(code, NetworkUtil.getCommonErrorMessage(code));
		}
	}

}
