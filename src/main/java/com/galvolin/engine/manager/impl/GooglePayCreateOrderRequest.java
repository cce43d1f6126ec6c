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
    final PaymentManager.PaymentRequest paymentRequest2;

    final GooglePaymentManagerImpl paymentManager;

    GooglePayCreateOrderRequest(GooglePaymentManagerImpl paymentManager, String url, PaymentManager.PaymentRequest request1, PaymentManager.PaymentRequest request2) {
        super(url, request1);
        this.paymentRequest2 = request2;
        this.paymentManager = paymentManager;
    }

    // 下单失败
    @Override
    protected void onCreateOrderFailed(int errorCode, String reason) {
        Object orderId = null;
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
        GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.TrackEvent("CREATE_ORDER").put("orderId", orderId).put("amount", "" + this.paymentRequest2.getAmount()).put("productId", this.paymentRequest2.getProductId()).put("currency", this.paymentRequest2.getCurrency()).put("gameCoinAmount", "" + this.paymentRequest2.getGameCoinAmount()).put("paymentType", "google").put("create_at", "" + response.optInt("create_at")).put("update_at", "" + response.optInt("update_at")));
    }
}
