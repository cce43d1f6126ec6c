/*
 * Handles the server's answer to a create-order call for Google Play purchases. On success it
 * posts a GooglePayRequestTask with the new order id to the main looper, then records a
 * CREATE_ORDER event tagged with payment type google. On failure it reports either an unavailable
 * user token or a failed payment to GooglePaymentManagerImpl.
 */
package com.galvolin.engine.manager.impl;

import android.os.Handler;
import android.os.Looper;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.CreateOrderRequest;
import com.galvolin.utils.Debug;

import org.json.JSONObject;

/** 生成Google Play订单的Request */
class GooglePayCreateOrderRequest extends CreateOrderRequest {
    final PaymentManager.PaymentRequest paymentRequest;

    final GooglePaymentManagerImpl paymentManager;

    /**
     * request goes to the base class for the call itself; paymentRequest is kept for the purchase
     * step and the tracking fields.
     */
    GooglePayCreateOrderRequest(GooglePaymentManagerImpl paymentManager, String paymentType, PaymentManager.PaymentRequest request, PaymentManager.PaymentRequest paymentRequest) {
        super(paymentType, request);
        this.paymentRequest = paymentRequest;
        this.paymentManager = paymentManager;
    }

    // 下单失败
    @Override
    protected void onCreateOrderFailed(int errorCode, String reason) {
        Object orderId = null;
        // -16 only reports the user token as unavailable; any other code logs the code and reports
        // pay failed with no order id or reason.
        switch (errorCode) {
            case -16:
                this.paymentManager.notifyUserTokenUnavailable();
                break;
            default:
                Debug.w("GooglePaymentManager", "onCreateOrderFailed errorCode " + errorCode + " , orderId = " + orderId + " , notifyPayFailed");
                this.paymentManager.notifyPayFailed(null, null);
                break;
        }
    }

    @Override
    protected void onCreateOrderSuccess(String orderId, JSONObject response) {

        new Handler(Looper.getMainLooper()).post(new GooglePayRequestTask(this, orderId));
        // optInt gives 0 for a missing create_at or update_at, so those fields are then sent as
        // "0".
        GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.TrackEvent("CREATE_ORDER").put("orderId", orderId).put("amount", "" + this.paymentRequest.getAmount()).put("productId", this.paymentRequest.getProductId()).put("currency", this.paymentRequest.getCurrency()).put("gameCoinAmount", "" + this.paymentRequest.getGameCoinAmount()).put("paymentType", "google").put("create_at", "" + response.optInt("create_at")).put("update_at", "" + response.optInt("update_at")));
    }
}
