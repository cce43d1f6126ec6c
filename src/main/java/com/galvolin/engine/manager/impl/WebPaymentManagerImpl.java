/*
 * Payment manager whose doPay and notifyActivityPayResult have empty bodies, so a request routed
 * here sends nothing and calls back nothing. TYPE_WEB holds 3, the payment type
 * WebCheckPurchaseRequest writes into orders.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.manager.PaymentManager;

public class WebPaymentManagerImpl extends AbstractPaymentManager {

    private final int TYPE_WEB = 3;

    @Override
    protected void doPay(PaymentManager.PaymentRequest request) {

    }

    @Override
    public void notifyActivityPayResult(int resultState, String orderId,
                                        String result) {
    }
}
