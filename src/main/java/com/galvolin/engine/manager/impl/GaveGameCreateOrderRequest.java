/*
 * Handles the server's reply to order creation for GaveGamePaymentManagerImpl. On failure, code
 * -16 reports an unusable user token, and any other code records a CREATE_ORDER_FAILED tracking
 * event built from the request and reports a failed payment. On success it asks the manager for
 * the payment type, builds and caches an Order from the request plus the server's JSON, tracks
 * CREATE_ORDER, and for the Google type posts a GooglePayRunnable to the main thread. Other
 * payment types and any exception during this work end in notifyPayFailed.
 */
package com.galvolin.engine.manager.impl;

import android.os.Handler;
import android.os.Looper;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.Order;
import com.galvolin.entity.OrderCache;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.CreateOrderRequest;
import com.galvolin.utils.Debug;

import org.json.JSONObject;

class GaveGameCreateOrderRequest extends CreateOrderRequest {

    /**
     * Package-visible so GooglePayRunnable can reach the manager and the request after this object
     * has been posted.
     */
    final GaveGamePaymentManagerImpl paymentManager;
    final PaymentManager.PaymentRequest request;

    GaveGameCreateOrderRequest(GaveGamePaymentManagerImpl paymentManager,
                               String paymentType, PaymentManager.PaymentRequest createRequest, PaymentManager.PaymentRequest request) {
        // createRequest goes to the superclass to build the server call; request is kept here for
        // tracking, the Order and the Google purchase.
        super(paymentType, createRequest);
        this.paymentManager = paymentManager;
        this.request = request;
    }

    @Override
    protected void onCreateOrderFailed(int errorCode, String error_msg) {

        Debug.w("GaveGamePaymentManager",
                "onCreateOrderFailed , errorCode = " + errorCode + "orderId = "
                        + null + " , notifyPayFailed");

        // Only -16 skips both the tracking event and notifyPayFailed, taking the token path
        // instead.
        switch (errorCode) {
            case -16:
                // 用户身份过期
                paymentManager.notifyUserTokenUnavailable();
                break;
            default:
                // Values joined with "" become strings, so an amount of 4.99 is sent as "4.99" and
                // a null name as the text "null"; product id and currency are passed as they are.
                GalvolinController
                        .getInstance()
                        .getTrackManager()
                        .trackEvent(
                                new TrackManager.TrackEvent("CREATE_ORDER_FAILED")
                                        .put("ga_revenue",
                                                request.getAmount() + "")
                                        .put("ga_content_id",
                                                request.getProductId())
                                        .put("ga_content_type",
                                                request.getProductName() + "")
                                        .put("ga_currency",
                                                request.getCurrency())
                                        .put("ga_quantity",
                                                request.getCount() + "")
                                        .put("ga_game_user_id",
                                                request.getGameUserId()
                                                        + "")
                                        .put("ga_game_user_name",
                                                request.getGameUsername()
                                                        + "")
                                        .put("ga_game_server_id",
                                                request.getServerId() + "")
                                        .put("ga_game_server_name",
                                                request.getServerName() + ""));
                // Both arguments are null because no order id exists when creation fails.
                paymentManager.notifyPayFailed(null, null);
                break;

        }
    }

    @Override
    protected void onCreateOrderSuccess(String orderId,
                                        JSONObject orderCreatedProtocol) {

        try {
            // The returned type picks both the pay_way fallback below and the branch of the switch
            // further down.
            int paymentType = paymentManager.switchPaymentMethod(
                    request.getProductId(), orderCreatedProtocol);
            String payWay = orderCreatedProtocol.optString("pay_way");
            // optString returns "" for a missing key, so isEmpty is what catches an absent
            // pay_way; for example, with no "pay_way" and TYPE_GOOGLE the order gets
            // PAY_WAY_GOOGLE, otherwise PAY_WAY_THIRD.
            if (payWay == null || payWay.isEmpty()) {
                payWay = paymentType == GaveGamePaymentManagerImpl.TYPE_GOOGLE ? GaveGamePaymentManagerImpl.PAY_WAY_GOOGLE
                        : GaveGamePaymentManagerImpl.PAY_WAY_THIRD;
            }
            Order order = new Order(request);
            order.setOrderId(orderId);
            order.setPayWay(payWay);
            order.setPaymentType(paymentType);
            // optDouble gives NaN when "paysum" is missing.
            order.setPaySum(orderCreatedProtocol.optDouble("paysum"));
            // A missing "create_at" or "update_at" gives "", and Integer.parseInt("") throws
            // NumberFormatException, which the catch turns into notifyPayFailed; both timestamps
            // must be integer strings that fit in an int.
            order.setCreatedAt(Integer.parseInt(orderCreatedProtocol.optString("create_at")));
            order.setUpdatedAt(Integer.parseInt(orderCreatedProtocol.optString("update_at")));
            // The order is cached before the payment channel is checked, so it stays cached even
            // if Google Play proves unavailable below.
            OrderCache.getInstance().saveOrder(order);
            GalvolinController
                    .getInstance()
                    .getTrackManager()
                    .trackEvent(
                            new TrackManager.TrackEvent("CREATE_ORDER").put("orderId",
                                    orderId));

            switch (paymentType) {
                case GaveGamePaymentManagerImpl.TYPE_GOOGLE:
                    // On a device without Google Play the user sees a toast and the payment is
                    // reported failed with null arguments.
                    if (!((GooglePaymentManagerImpl) paymentManager.googlePaymentManager).isAvailable()) {
                        GalvolinController
                                .getInstance()
                                .showToast(
                                        "Device not support Google play.");
                        Debug.w("GaveGamePaymentManager",
                                "Device not support Google play , orderId = "
                                        + null + " , notifyPayFailed");
                        paymentManager.notifyPayFailed(null, null);
                        return;
                    }
                    // request google pay
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posting to the main looper makes requestGooglePay run on the UI thread
                    // whatever thread delivered this callback.
                    handler.post(new GooglePayRunnable(this, orderId));

                    break;
                default:
                    // Every type other than TYPE_GOOGLE is reported as failed, with the order id
                    // and product id.
                    paymentManager.notifyPayFailed(orderId,
                            request.getProductId());
                    break;
            }
        } catch (Exception e) {
            Debug.w("GaveGamePaymentManager",
                    "doPay throw exception , orderId = " + orderId
                            + " , notifyPayFailed");
            Debug.w("GaveGamePaymentManager", e);
            // Any exception above, including the number parsing, ends here with the order id and
            // product id.
            paymentManager.notifyPayFailed(orderId, request.getProductId());
        }

    }



}
