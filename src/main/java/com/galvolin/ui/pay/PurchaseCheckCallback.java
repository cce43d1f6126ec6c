/*
 * Handles the reply to an order check for a web payment. On success it builds an Order from two
 * sources: payment and product fields from the server JSON, and server and player fields from the
 * payment request held since construction. It stores the order in the shared order cache and
 * records a finish-order tracking event when the reported status is 100 or more. Failures and any
 * exception while reading the reply are only logged, and nothing is shown to the user.
 */
package com.galvolin.ui.pay;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.Order;
import com.galvolin.entity.OrderCache;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.CheckOrderRequest;
import com.galvolin.utils.Debug;

import java.util.Map;

import org.json.JSONObject;

class PurchaseCheckCallback extends CheckOrderRequest {

    final WebPaymentActivity activity;
    final String orderId;
    final PaymentManager.PaymentRequest request;

    PurchaseCheckCallback(WebPaymentActivity activity, String requestAddress,
            Map requestBody, String orderId, PaymentManager.PaymentRequest request) {
        super(requestAddress, requestBody);
        this.activity = activity;
        this.orderId = orderId;
        this.request = request;
    }

    @Override
    protected void onFailure(int statusCode, String message) {
        Debug.w("WebPaymentActivity",
                "checkPurchase : failed to checkPurchase " + statusCode + ", "
                        + message);

    }

    @Override
    protected void onCheckOrderSuccess(JSONObject data) {
        try {
            Debug.d("WebPaymentActivity", "onCheckOrderSuccess");
            // The order is built in full before anything is stored, so a reply that fails part way
            // through leaves the cache untouched.
            Order order = new Order();
            order.setOrderId(orderId);
            order.setPayWay(data.optString("payment_type"));
            order.setPaymentType(3);
            order.setPaySum(data.optDouble("paysum"));
            order.setServerId(request.getServerId());
            order.setServerName(request.getServerName());
            order.setGameUserId(request.getGameUserId());
            order.setGameUsername(request.getGameUsername());
            // optString returns an empty string for a missing key, and parseInt of an empty string
            // throws, so one missing numeric field sends control to the catch and no order is
            // saved.
            order.setCreatedAt(Integer.parseInt(data.optString("create_at")));

            order.setUpdatedAt(Integer.parseInt(data.optString("update_at")));
            order.setAmount(Float.parseFloat(data.optString("amount")));
            order.setProductId(data.optString("product_id"));
            order.setProductName(data.optString("product_name"));
            order.setProductDescription(data.optString("product_description"));
            order.setCurrency(data.optString("currency"));
            order.setCount(Integer.parseInt(data.optString("count")));
            order.setCreatedAt(Integer.parseInt(data.optString("create_at")));
            order.setUpdatedAt(Integer.parseInt(data.optString("update_at")));

            // The order is saved before the status is read, so a reply with a missing or
            // non-numeric status still stores the order but tracks no event.
            OrderCache.getInstance().saveOrder(order);
            // 发送完成订单事件
            int status = Integer.valueOf(data.optString("status"));
            // For example, a status of "100" or "1000" fires the event, while "99" stores the
            // order without one.
            if (status >= 100) {
                Debug.d("WebPaymentActivity", "track finish event");
                GalvolinController.getInstance().getTrackManager()
                        .trackEvent(new TrackManager.TrackEvent("FINISH_ORDER").put("orderId", orderId));
            }

        } catch (Exception e) {
            // Parse errors from any field end here and are only logged under the activity tag; the
            // caller gets no signal.
            Debug.w("WebPaymentActivity",
                    "checkPurchase throw exception");
            Debug.w(e);
        }

    }

}
