/*
 * Runnable posted to the main looper after a Google Play order is created; it starts the purchase
 * with the stored payment request and the server's order id.
 */
package com.galvolin.engine.manager.impl;

class GooglePayRequestTask implements Runnable {
    final GooglePayCreateOrderRequest createRequest;

    final String orderId;

    GooglePayRequestTask( GooglePayCreateOrderRequest createRequest, String orderId )
    {
        this.createRequest = createRequest;
        this.orderId = orderId;
    }

    public void run()
    {
        this.createRequest.paymentManager.requestGooglePay( this.createRequest.paymentRequest, this.orderId );
    }
}
