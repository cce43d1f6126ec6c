/*
 * Handles the server's answer to an order status check. On success it builds an Order from the
 * JSON with payment type 3, caches it, and tracks FINISH_ORDER when the numeric status is at least
 * 100, otherwise CHECK_FAILED. A parse failure anywhere in that work also tracks CHECK_FAILED,
 * while a request failure is only logged.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.entity.Order;
import com.galvolin.entity.OrderCache;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.CheckOrderRequest;
import com.galvolin.utils.Debug;

import java.util.Map;

import org.json.JSONObject;

public class WebCheckPurchaseRequest extends CheckOrderRequest {

    final AbstractPaymentManager paymentManager;
    final String orderId;

    /**
     * orderId goes to the superclass to build the request; trackedOrderId is the id stored in the
     * Order and in the tracking events.
     */
    public WebCheckPurchaseRequest(AbstractPaymentManager paymentManager, String orderId, Map param, String trackedOrderId) {
        super(orderId, param);
        this.paymentManager = paymentManager;
        this.orderId = trackedOrderId;
    }

    @Override
    protected void onFailure(int statusCode, String error_msg) {
        // A failed check is only logged: there is no tracking event and no payment callback.
        Debug.w("WebPaymentManagerImpl",
                "checkPurchase : failed to checkPurchase "
                        + statusCode + ", " + error_msg);
    }

    @Override
    protected void onCheckOrderSuccess(JSONObject response) {
        try {
            Debug.d("WebPaymentManagerImpl", "onCheckOrderSuccess");
            Order order = new Order();
            order.setOrderId(orderId);
            order.setPayWay(response.optString("payment_type"));
            // 3 is the same value WebPaymentManagerImpl keeps in TYPE_WEB.
            order.setPaymentType(3);
            order.setPaySum(response.optDouble("paysum"));
            // optString gives "" for a missing key, and parseInt or parseFloat then throw; for
            // example, an absent "count" raises NumberFormatException, so the order is not saved
            // and CHECK_FAILED is tracked.
            order.setCreatedAt(Integer.parseInt(response.optString("create_at")));
            order.setUpdatedAt(Integer.parseInt(response.optString("update_at")));

            order.setAmount(Float.parseFloat(response.optString("amount")));
            order.setProductId(response.optString("product_id"));
            order.setProductName(response.optString("product_name"));
            order.setProductDescription(response.optString("product_description"));
            order.setCurrency(response.optString("currency"));

            order.setCount(Integer.parseInt(response.optString("count")));
            order.setOrderId(orderId);
            order.setCreatedAt(Integer.parseInt(response.optString("create_at")));
            order.setUpdatedAt(Integer.parseInt(response.optString("update_at")));

            // The order is cached before the status is read, so orders below 100 are stored as
            // well.
            OrderCache.getInstance().saveOrder(order);
            // The status comes as a string: "100" or "250" pass the check, "99" does not, and ""
            // throws into the catch.
            String status = response
                    .optString("status");
            Debug.d("WebPaymentManagerImpl", response
                    .optString("update_at"));
            // status 是个字符串，所以要多次转换
            if (Integer.valueOf(status) >= 100) {
                order.setUpdatedAt(Integer.valueOf(response
                        .optString("update_at")));
                GalvolinController
                        .getInstance()
                        .getTrackManager()
                        .trackEvent(
                                new TrackManager.TrackEvent("FINISH_ORDER")
                                        .put("orderId", orderId));
            } else {

                GalvolinController
                        .getInstance()
                        .getTrackManager()
                        .trackEvent(
                                new TrackManager.TrackEvent("CHECK_FAILED")
                                        .put("orderId", orderId));
            }
        } catch (Exception ecx) {
            // An exception is tracked as CHECK_FAILED, the same event as a status below 100, so
            // tracking cannot tell the two apart.
            Debug.w("WebPaymentManagerImpl",
                    "checkPurchase throw exception");
            Debug.w(ecx);

            GalvolinController
                    .getInstance()
                    .getTrackManager()
                    .trackEvent(
                            new TrackManager.TrackEvent("CHECK_FAILED")
                                    .put("orderId", orderId));
        }
    }
}
