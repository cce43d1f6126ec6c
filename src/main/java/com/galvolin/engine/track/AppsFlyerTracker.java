/*
 * Sends login, registration, checkout, purchase, milestone and payment-failure events to
 * AppsFlyer, translating the neutral ga_ keys inherited from AdTracker into the af_ names set in
 * the constructor. trackEvent looks up the cached Order when an orderId is present, fills a fresh
 * map and picks the AppsFlyer event name from the event's name. Logins then run the inherited
 * retention check and purchases the pay-milestone check, which call back into trackRetention and
 * trackPayReached. Every report sent is echoed to the log through debug. The constructor needs the
 * controller's active context to be an Activity, because it starts tracking on that Activity's
 * Application with the devKey param.
 */
package com.galvolin.engine.track;

import android.app.Activity;

import com.appsflyer.AppsFlyerLib;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.Order;
import com.galvolin.entity.OrderCache;
import com.galvolin.manager.TrackManager;
import com.galvolin.utils.Debug;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppsFlyerTracker extends AdTracker {
    private final String TAG = "AppsFlyerTracker";

    public AppsFlyerTracker(Map<String, String> param) {
        super(param);
        for (Iterator<String> it = param.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            Debug.e(TAG, "param map " + key + " , " + param.get(key));
        }
        // These overrides must follow super(param), which first maps every key to itself. Keys not
        // remapped here, such as ga_user_id or ga_pay_way, keep their ga_ name in the maps that
        // are sent.
        setEventParam("ga_price", "af_price");
        setEventParam("ga_revenue", "af_revenue");
        setEventParam("ga_content_type", "af_content_type");
        setEventParam("ga_content_id", "af_content_id");
        setEventParam("ga_currency", "af_currency");
        setEventParam("ga_quantity", "af_quantity");
        setEventParam("ga_order_id", "af_order_id");
        setEventParam("ga_payment_info_available", "af_payment_info_available");
        setEventParam("ga_complete_registration_method", "af_registration_method");
        Debug.w(TAG, "imei = " + GalvolinController.getInstance().getSystemInfo().imei + " , android_id = " + GalvolinController.getInstance().getSystemInfo().android_id);
        // The device identifiers are set on the AppsFlyerLib singleton ahead of startTracking. The
        // cast two lines below throws ClassCastException if the active context is not an Activity,
        // which aborts construction.
        AppsFlyerLib.getInstance().setImeiData(GalvolinController.getInstance().getSystemInfo().imei);
        AppsFlyerLib.getInstance().setAndroidIdData(GalvolinController.getInstance().getSystemInfo().android_id);
        AppsFlyerLib.getInstance().startTracking(((Activity) GalvolinController.getInstance().getActiveContext()).getApplication(), param.get("devKey"));
    }

    /**
     * Writes every entry of map to the warning log between start and finish lines, and does
     * nothing when active is false; every caller in this class passes true.
     */
    private void debug(boolean active, Map<String, Object> map, String eventName) {
        if (active) {
            Debug.w(TAG, "event " + eventName + " is active: ");
            for (Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Object> entry = it.next();
                Debug.w(TAG, "Key = " + entry.getKey() + ", Value = " + entry.getValue());
            }
            Debug.w(TAG, "event " + eventName + " finish. ");
        }
    }

    /**
     * Fills the same order fields as the CREATE_ORDER branch, with the amount under the price key,
     * adds the numeric reason, and sends the result as EVENT_PURCHASE_FAILED. A null order throws
     * at the first order getter; trackEvent's catch logs it, so nothing is sent.
     */
    private void reportPayFailed(Map<String, Object> eventMap, Order order, int reason) {
        eventMap.put(getEventParam("ga_user_id"), GalvolinController.getInstance().getUserInfoCache().getUserId());
        eventMap.put(getEventParam("ga_tp_name"), GalvolinController.getInstance().getUserInfoCache().getTpName());
        eventMap.put(getEventParam("ga_price"), order.getAmount());
        eventMap.put(getEventParam("ga_content_type"), order.getProductName());
        eventMap.put(getEventParam("ga_content_id"), order.getProductId());
        eventMap.put(getEventParam("ga_currency"), order.getCurrency());
        eventMap.put(getEventParam("ga_quantity"), order.getCount());
        eventMap.put(getEventParam("ga_payment_info_available"), true);
        eventMap.put(getEventParam("ga_pay_way"), order.getPayWay());
        eventMap.put(getEventParam("ga_order_id"), order.getOrderId());
        eventMap.put(getEventParam("ga_app_id"), GalvolinPlatform.getInstance().getAppID());
        eventMap.put(getEventParam("ga_channel_id"), GalvolinPlatform.getInstance().getChannel());
        eventMap.put(getEventParam("ga_game_server_id"), order.getServerId());
        eventMap.put(getEventParam("ga_game_server_name"), order.getServerName());
        eventMap.put(getEventParam("ga_game_user_id"), order.getGameUserId());
        eventMap.put(getEventParam("ga_game_user_name"), order.getGameUsername());
        eventMap.put(getEventParam("ga_created_at"), order.getCreatedAt());
        eventMap.put(getEventParam("ga_created_date"), order.getCreatedDate());
        eventMap.put(getEventParam("ga_updated_at"), order.getUpdatedAt());
        eventMap.put(getEventParam("ga_updated_date"), order.getUpdatedDate());
        eventMap.put(getEventParam("ga_reason"), reason);
        AppsFlyerLib.getInstance().trackEvent(GalvolinController.getInstance().getActiveContext().getApplicationContext(), EVENT_PURCHASE_FAILED, eventMap);
        debug(true, eventMap, EVENT_PURCHASE_FAILED);
    }

    @Override
    public void trackEvent(TrackManager.TrackEvent event) {
        Debug.w(TAG, "name " + event.getName() + " ,tag " + event.getTag());
        try {
            // A new map is made per call, so entries from one event never carry into the next.
            Map<String, Object> eventMap = new HashMap<String, Object>();
            Order order = null;
            // Without an orderId, order stays null. Any branch that reads order fields then
            // throws, the outer catch logs it, and the event is dropped.
            if (event.getParam("orderId") != null) {
                order = OrderCache.getInstance().getOrder(event.getParam("orderId"));
            }
            switch (event.getName()) {
                case "REGISTER":
                    String registerTpName;
                    // Registrations with no tpName are credited to GaveGame, which is sent both as
                    // the tp name and as the registration method.
                    if (event.getParam("tpName") == null) {
                        registerTpName = "GaveGame";
                    } else {
                        registerTpName = event.getParam("tpName");
                    }
                    eventMap.put(getEventParam("ga_user_id"), event.getParam("userId"));
                    eventMap.put(getEventParam("ga_tp_name"), registerTpName);
                    eventMap.put(getEventParam("ga_complete_registration_method"), registerTpName);
                    AppsFlyerLib.getInstance().trackEvent(GalvolinController.getInstance().getActiveContext().getApplicationContext(), "af_complete_registration", eventMap);
                    debug(true, eventMap, "af_complete_registration");
                    break;
                case "LOGIN":
                    String loginTpName;
                    if (event.getParam("tpName") == null) {
                        loginTpName = "GaveGame";
                    } else {
                        loginTpName = event.getParam("tpName");
                    }
                    // The user id is given to AppsFlyer as the customer user id before af_login is
                    // sent and before any retention event that follows.
                    AppsFlyerLib.getInstance().setCustomerUserId(event.getParam("userId"));
                    eventMap.put(getEventParam("ga_user_id"), event.getParam("userId"));
                    eventMap.put(getEventParam("ga_tp_name"), loginTpName);
                    AppsFlyerLib.getInstance().trackEvent(GalvolinController.getInstance().getActiveContext().getApplicationContext(), "af_login", eventMap);
                    // Retention is checked only after af_login is sent. It reads createAt,
                    // lastLoginAt and loginAt from the same event, so a login lacking them still
                    // sends af_login but no retention event.
                    reportRetentionEvent(event);
                    debug(true, eventMap, "af_login");
                    break;
                // Unlike LOGIN, a missing tpName is sent as null rather than GaveGame, and the map
                // is logged before retention is checked.
                case "LOGIN_TP":
                    AppsFlyerLib.getInstance().setCustomerUserId(event.getParam("userId"));
                    eventMap.put(getEventParam("ga_user_id"), event.getParam("userId"));
                    eventMap.put(getEventParam("ga_tp_name"), event.getParam("tpName"));
                    AppsFlyerLib.getInstance().trackEvent(GalvolinController.getInstance().getActiveContext().getApplicationContext(), "af_login", eventMap);
                    debug(true, eventMap, "af_login");
                    reportRetentionEvent(event);
                    break;
                case "CREATE_ORDER":
                    // User id and tp name come from the controller's user cache, not from the
                    // event. The amount goes under the price key, which maps to af_price.
                    eventMap.put(getEventParam("ga_user_id"), GalvolinController.getInstance().getUserInfoCache().getUserId());
                    eventMap.put(getEventParam("ga_tp_name"), GalvolinController.getInstance().getUserInfoCache().getTpName());
                    eventMap.put(getEventParam("ga_price"), order.getAmount());
                    eventMap.put(getEventParam("ga_content_type"), order.getProductName());
                    eventMap.put(getEventParam("ga_content_id"), order.getProductId());
                    eventMap.put(getEventParam("ga_currency"), order.getCurrency());
                    eventMap.put(getEventParam("ga_quantity"), order.getCount());
                    eventMap.put(getEventParam("ga_payment_info_available"), true);
                    eventMap.put(getEventParam("ga_pay_way"), order.getPayWay());
                    eventMap.put(getEventParam("ga_order_id"), order.getOrderId());
                    eventMap.put(getEventParam("ga_app_id"), GalvolinPlatform.getInstance().getAppID());
                    eventMap.put(getEventParam("ga_channel_id"), GalvolinPlatform.getInstance().getChannel());
                    eventMap.put(getEventParam("ga_game_server_id"), order.getServerId());
                    eventMap.put(getEventParam("ga_game_server_name"), order.getServerName());
                    eventMap.put(getEventParam("ga_game_user_id"), order.getGameUserId());
                    eventMap.put(getEventParam("ga_game_user_name"), order.getGameUsername());
                    eventMap.put(getEventParam("ga_created_at"), order.getCreatedAt());
                    eventMap.put(getEventParam("ga_created_date"), order.getCreatedDate());
                    eventMap.put(getEventParam("ga_updated_at"), order.getUpdatedAt());
                    eventMap.put(getEventParam("ga_updated_date"), order.getUpdatedDate());

                    // Sent as af_initiated_checkout when an order is created, before any payment
                    // result.
                    AppsFlyerLib.getInstance().trackEvent(GalvolinController.getInstance().getActiveContext().getApplicationContext(), "af_initiated_checkout", eventMap);
                    debug(true, eventMap, "af_initiated_checkout");
                    break;
                case "FINISH_ORDER":
                    eventMap.put(getEventParam("ga_user_id"), GalvolinController.getInstance().getUserInfoCache().getUserId());
                    eventMap.put(getEventParam("ga_tp_name"), GalvolinController.getInstance().getUserInfoCache().getTpName());
                    // Unlike checkout, the amount is sent under the revenue key, which maps to
                    // af_revenue.
                    eventMap.put(getEventParam("ga_revenue"), order.getAmount());
                    eventMap.put(getEventParam("ga_content_type"), order.getProductName());
                    eventMap.put(getEventParam("ga_content_id"), order.getProductId());
                    eventMap.put(getEventParam("ga_currency"), order.getCurrency());
                    eventMap.put(getEventParam("ga_quantity"), order.getCount());
                    eventMap.put(getEventParam("ga_payment_info_available"), true);
                    eventMap.put(getEventParam("ga_pay_way"), order.getPayWay());
                    eventMap.put(getEventParam("ga_order_id"), order.getOrderId());
                    eventMap.put(getEventParam("ga_app_id"), GalvolinPlatform.getInstance().getAppID());
                    eventMap.put(getEventParam("ga_channel_id"), GalvolinPlatform.getInstance().getChannel());
                    eventMap.put(getEventParam("ga_game_server_id"), order.getServerId());
                    eventMap.put(getEventParam("ga_game_server_name"), order.getServerName());
                    eventMap.put(getEventParam("ga_game_user_id"), order.getGameUserId());
                    eventMap.put(getEventParam("ga_game_user_name"), order.getGameUsername());
                    eventMap.put(getEventParam("ga_created_at"), order.getCreatedAt());
                    eventMap.put(getEventParam("ga_created_date"), order.getCreatedDate());
                    eventMap.put(getEventParam("ga_updated_at"), order.getUpdatedAt());
                    eventMap.put(getEventParam("ga_updated_date"), order.getUpdatedDate());
                    AppsFlyerLib.getInstance().trackEvent(GalvolinController.getInstance().getActiveContext().getApplicationContext(), "af_purchase", eventMap);
                    debug(true, eventMap, "af_purchase");
                    // Milestones are checked only after af_purchase is sent. reportPayReachedEvent
                    // compares the order's pay sum and amount with each threshold and may fire
                    // several ga_payment_reached_ events for one purchase.
                    reportPayReachedEvent(order);
                    break;
                // VERIFIED_ORDER is accepted but sends nothing from this tracker.
                case "VERIFIED_ORDER":
                    break;
                case "CREATE_ORDER_FAILED":
                    // Fields come from the event's own ga_ params rather than a cached order. The
                    // ga_revenue param is placed under the price key, and reason 1 marks this
                    // case.
                    eventMap.put(getEventParam("ga_user_id"), GalvolinController.getInstance().getUserInfoCache().getUserId());
                    eventMap.put(getEventParam("ga_tp_name"), GalvolinController.getInstance().getUserInfoCache().getTpName());
                    eventMap.put(getEventParam("ga_price"), event.getParam("ga_revenue"));
                    eventMap.put(getEventParam("ga_content_type"), event.getParam("ga_content_type"));
                    eventMap.put(getEventParam("ga_content_id"), event.getParam("ga_content_id"));
                    eventMap.put(getEventParam("ga_currency"), event.getParam("ga_currency"));
                    eventMap.put(getEventParam("ga_quantity"), event.getParam("ga_quantity"));
                    eventMap.put(getEventParam("ga_payment_info_available"), true);
                    eventMap.put(getEventParam("ga_app_id"), GalvolinPlatform.getInstance().getAppID());
                    eventMap.put(getEventParam("ga_channel_id"), GalvolinPlatform.getInstance().getChannel());
                    eventMap.put(getEventParam("ga_game_server_id"), event.getParam("ga_game_server_id"));
                    eventMap.put(getEventParam("ga_game_server_name"), event.getParam("ga_game_server_name"));
                    eventMap.put(getEventParam("ga_game_user_id"), event.getParam("ga_game_user_id"));
                    eventMap.put(getEventParam("ga_game_user_name"), event.getParam("ga_game_user_name"));
                    eventMap.put(getEventParam("ga_reason"), 1);
                    debug(true, eventMap, EVENT_PURCHASE_FAILED);
                    break;
                // Codes 2 to 5 here, and 1 in CREATE_ORDER_FAILED, become the ga_reason value, so
                // one failure event name covers every failure kind. Each of these branches needs
                // the order looked up above, because reportPayFailed reads it without a null
                // check.
                case "CANCEL_PAY"://用户取消支付
                    reportPayFailed(eventMap, order, 2);
                    break;
                case "PAY_FAILED"://支付失败
                    reportPayFailed(eventMap, order, 3);
                    break;
                case "UPDATE_FAILED"://订单同步失败
                    reportPayFailed(eventMap, order, 4);
                    break;
                case "CHECK_FAILED"://验证失败
                    reportPayFailed(eventMap, order, 5);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Debug.w(TAG, "track throw exception ");
            Debug.w(e);
        }
    }

    @Override
    void trackRetention(int day, TrackManager.TrackEvent event) {
        String tpName;
        if (event.getParam("tpName") == null) {
            tpName = "GaveGame";
        } else {
            tpName = event.getParam("tpName");
        }
        Map<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("ga_user_id", event.getParam("userId"));
        eventMap.put("ga_tp_name", tpName);
        AppsFlyerLib.getInstance().trackEvent(GalvolinController.getInstance().getActiveContext().getApplicationContext(), getRetentionTag(day), eventMap);
        debug(true, eventMap, getRetentionTag(day));
    }

    @Override
    void trackPayReached(double reached, Order order) {
        Map<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("ga_user_id", GalvolinController.getInstance().getUserInfoCache().getUserId());
        eventMap.put("ga_tp_name", GalvolinController.getInstance().getUserInfoCache().getTpName());
        AppsFlyerLib.getInstance().trackEvent(GalvolinController.getInstance().getActiveContext().getApplicationContext(), getPayReachedTag(reached), eventMap);
        debug(true, eventMap, getPayReachedTag(reached));
    }
}
