/*
 * Runnable posted to the main looper after a Galvolin order is created; it hands the stored
 * payment request and the server's order id to the payment manager.
 */
package com.galvolin.engine.manager.impl;

class GalvolinRequestTask implements Runnable {
    final GalvolinCreateOrderRequest createRequest;

    final String orderId;

    GalvolinRequestTask( GalvolinCreateOrderRequest createRequest, String orderId )
    {
        this.createRequest = createRequest;
        this.orderId = orderId;
    }

    public void run()
    {
        this.createRequest.paymentManager.requestGalvolinPay( this.createRequest.paymentRequest, this.orderId );
    }
}
