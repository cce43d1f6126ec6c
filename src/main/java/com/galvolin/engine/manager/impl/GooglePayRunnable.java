/*
 * Carries an order request and order id onto the main thread, then starts the Google Play purchase
 * through the Google payment manager held by the request's payment manager.
 */
package com.galvolin.engine.manager.impl;

class GooglePayRunnable implements Runnable {
	
	final GaveGameCreateOrderRequest orderRequest;
	final String orderId;
	
	GooglePayRunnable(GaveGameCreateOrderRequest orderRequest, String orderId) {
		this.orderRequest = orderRequest;
		this.orderId = orderId;
	}

	@Override
	public void run() {
		((GooglePaymentManagerImpl)orderRequest.paymentManager.googlePaymentManager).requestGooglePay(
				orderRequest.request, orderId);
	}
}
