/*
 * Sends the host's tracking events to Facebook App Events. The constructor maps generic parameter
 * names onto Facebook parameter names and creates one shared AppEventsLogger. trackEvent then
 * turns each named event into a Bundle and logs it. For order events it first looks the order up
 * in OrderCache, and the four payment failure cases share reportPayFailed. trackPayReached and
 * trackRetention are overrides of AdTracker that log threshold and retention events carrying only
 * the current user id and login provider name.
 */
package com.galvolin.engine.track;

import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.Order;
import com.galvolin.entity.OrderCache;
import com.galvolin.manager.TrackManager;
import com.galvolin.utils.Debug;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;

public class FacebookAnalyticsTracker extends AdTracker {
    private final String TAG = "FacebookAnalytics";
    /**
     * Created once in the constructor with the controller's active context and used by every
     * logging method below, so the constructor must run before any event is tracked.
     */
    private AppEventsLogger logger = null;

    public FacebookAnalyticsTracker(Map<String, String> paramMap) {
        super(paramMap);
        // Writes each configuration entry to the debug log before any mapping is set up.
        for (String key : paramMap.keySet()) {
            Debug.w(TAG, "param map " + key + " , " + paramMap.get(key));
        }

        // Each call pairs a generic key used in the bundle calls below with the name Facebook
        // receives, so "ga_revenue" is sent as "_valueToSum" and "ga_quantity" as "fb_num_items".
        // Keys without a pair here are resolved by getEventParam in AdTracker.
        setEventParam("ga_price", "af_price");
        setEventParam("ga_revenue", "_valueToSum");
        setEventParam("ga_content_type", "fb_content_type");
        setEventParam("ga_content_id", "fb_content_id");
        setEventParam("ga_currency", "fb_currency");
        setEventParam("ga_quantity", "fb_num_items");
        setEventParam("ga_order_id", "fb_order_id");
        setEventParam("ga_payment_info_available", "fb_payment_info_available");
        setEventParam("ga_complete_registration_method", "fb_registration_method");

        // Turns on SDK debug output and verbose App Events logging for every instance, not only
        // when a debug build is running.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        if (logger == null) {
            logger = AppEventsLogger.newLogger(GalvolinController.getInstance().getActiveContext());
        }

    }

    /**
     * Dumps every key and value of a bundle between start and finish lines. Every caller in this
     * class passes true, so each logged event is also printed.
     */
    private void debug(boolean debug, Bundle bundle, String event) {
        if (debug) {
            Debug.w(TAG, "event " + event + " is active: ");
            for (String key : bundle.keySet()) {
                Debug.w(TAG, "Key = " + key + ", Value = " + bundle.get(key));
            }
            Debug.w(TAG, "event " + event + " finish. ");
        }
    }

    /**
     * Shared by CANCEL_PAY, PAY_FAILED, UPDATE_FAILED and CHECK_FAILED, which differ only in code:
     * 2, 3, 4 and 5. It fills the same order fields as CREATE_ORDER, adds the reason and logs
     * "ga_purchase_failed". order must be non-null, or the first accessor throws and the exception
     * reaches the catch in trackEvent.
     */
    private void reportPayFailed(Bundle bundle, Order order, int code) {
        bundle.putString(getEventParam("ga_user_id"), GalvolinController.getInstance().getUserInfoCache().getUserId());
        bundle.putString(getEventParam("ga_tp_name"), GalvolinController.getInstance().getUserInfoCache().getTpName());
        // The amount is turned into a string by concatenation, so an amount of 9.99 is sent as
        // "9.99".
        bundle.putString(getEventParam("ga_price"), "" + order.getAmount());
        bundle.putString(getEventParam("ga_content_type"), order.getProductName());
        bundle.putString(getEventParam("ga_content_id"), order.getProductId());
        bundle.putString(getEventParam("ga_currency"), order.getCurrency());
        bundle.putInt(getEventParam("ga_quantity"), order.getCount());
        bundle.putInt(getEventParam("ga_payment_info_available"), 1);
        bundle.putString(getEventParam("ga_pay_way"), order.getPayWay());
        bundle.putString(getEventParam("ga_order_id"), order.getOrderId());
        bundle.putString(getEventParam("ga_app_id"), GalvolinPlatform.getInstance().getAppID());
        bundle.putString(getEventParam("ga_channel_id"), GalvolinPlatform.getInstance().getChannel());
        bundle.putString(getEventParam("ga_game_server_id"), order.getServerId());
        bundle.putString(getEventParam("ga_game_server_name"), order.getServerName());
        bundle.putString(getEventParam("ga_game_user_id"), order.getGameUserId());
        bundle.putString(getEventParam("ga_game_user_name"), order.getGameUsername());
        bundle.putInt(getEventParam("ga_created_at"), order.getCreatedAt());
        bundle.putString(getEventParam("ga_created_date"), order.getCreatedDate());
        bundle.putInt(getEventParam("ga_updated_at"), order.getUpdatedAt());
        bundle.putString(getEventParam("ga_updated_date"), order.getUpdatedDate());
        // The failure code goes in as an int under the mapped "ga_reason" key, so every failure
        // type lands on one event name and is told apart by this value.
        bundle.putInt(getEventParam("ga_reason"), code);
        logger.logEvent("ga_purchase_failed", bundle);
        debug(true, bundle, "ga_purchase_failed");
    }

    @Override
    public void trackEvent(TrackManager.TrackEvent trackEvent) {
        Debug.w(TAG, "name " + trackEvent.getName() + " ,tag " + trackEvent.getTag());
        try {
            Order order = null;
            Bundle bundle = new Bundle();
            // The order is looked up only when the event carries "orderId". The order cases below
            // read it without a null check.
            if (trackEvent.getParam("orderId") != null) {
                order = OrderCache.getInstance().getOrder(trackEvent.getParam("orderId"));
            }
            switch (trackEvent.getName()) {
                case "REGISTER":
                    String tp = null;
                    // When no provider name is given, "GaveGame" is used both as the provider and
                    // as the registration method.
                    if (trackEvent.getParam("tpName") == null) {
                        tp = "GaveGame";
                    } else {
                        tp = trackEvent.getParam("tpName");
                    }
                    // Here the user id and provider keys are put as they are, not through
                    // getEventParam. The registration method is the only mapped key in this case.
                    bundle.putString("ga_user_id", trackEvent.getParam("userId"));
                    bundle.putString("ga_tp_name", tp);
                    bundle.putString(getEventParam("ga_complete_registration_method"), tp);
                    // Sets the App Events user id before logging, so this event and later events
                    // are tied to the given user.
                    AppEventsLogger.setUserID(trackEvent.getParam("userId"));
                    logger.logEvent("fb_mobile_complete_registration", bundle);
                    debug(true, bundle, "fb_mobile_complete_registration");
                    break;
                case "LOGIN":
                    String TpName = null;
                    if (trackEvent.getParam("tpName") == null) {
                        TpName = "GaveGame";
                    } else {
                        TpName = trackEvent.getParam("tpName");
                    }
                    AppEventsLogger.setUserID(trackEvent.getParam("userId"));
                    bundle.putString(getEventParam("ga_user_id"), trackEvent.getParam("userId"));
                    bundle.putString(getEventParam("ga_tp_name"), TpName);
                    logger.logEvent("ga_login", bundle);
                    debug(true, bundle, "ga_login");
                    break;

                // Unlike LOGIN, the provider name is passed on unchanged even when null. After
                // logging, the event is also handed to reportRetentionEvent in AdTracker.
                case "LOGIN_TP": {
                    AppEventsLogger.setUserID(trackEvent.getParam("userId"));
                    bundle.putString(getEventParam("ga_user_id"), trackEvent.getParam("userId"));
                    bundle.putString(getEventParam("ga_tp_name"), trackEvent.getParam("tpName"));
                    logger.logEvent("ga_login", bundle);
                    debug(true, bundle, "ga_login");
                    reportRetentionEvent(trackEvent);
                    break;
                }
                case "CREATE_ORDER": {
                    bundle.putString(getEventParam("ga_user_id"), GalvolinController.getInstance().getUserInfoCache().getUserId());
                    bundle.putString(getEventParam("ga_tp_name"), GalvolinController.getInstance().getUserInfoCache().getTpName());
                    bundle.putString(getEventParam("ga_price"), "" + order.getAmount());
                    bundle.putString(getEventParam("ga_content_type"), order.getProductName());
                    bundle.putString(getEventParam("ga_content_id"), order.getProductId());
                    bundle.putString(getEventParam("ga_currency"), order.getCurrency());
                    bundle.putInt(getEventParam("ga_quantity"), order.getCount());
                    bundle.putInt(getEventParam("ga_payment_info_available"), 1);
                    bundle.putString(getEventParam("ga_pay_way"), order.getPayWay());
                    bundle.putString(getEventParam("ga_order_id"), order.getOrderId());
                    bundle.putString(getEventParam("ga_app_id"), GalvolinPlatform.getInstance().getAppID());
                    bundle.putString(getEventParam("ga_channel_id"), GalvolinPlatform.getInstance().getChannel());
                    bundle.putString(getEventParam("ga_game_server_id"), order.getServerId());
                    bundle.putString(getEventParam("ga_game_server_name"), order.getServerName());
                    bundle.putString(getEventParam("ga_game_user_id"), order.getGameUserId());
                    bundle.putString(getEventParam("ga_game_user_name"), order.getGameUsername());
                    bundle.putInt(getEventParam("ga_created_at"), order.getCreatedAt());
                    bundle.putString(getEventParam("ga_created_date"), order.getCreatedDate());
                    bundle.putInt(getEventParam("ga_updated_at"), order.getUpdatedAt());
                    bundle.putString(getEventParam("ga_updated_date"), order.getUpdatedDate());
                    // This overload also passes the order amount as the event's numeric value,
                    // alongside the bundle.
                    logger.logEvent("fb_mobile_initiated_checkout", order.getAmount(), bundle);
                    debug(true, bundle, "fb_mobile_initiated_checkout");
                    break;
                }
                case "FINISH_ORDER": {
                    bundle.putString(getEventParam("ga_user_id"), GalvolinController.getInstance().getUserInfoCache().getUserId());
                    bundle.putString(getEventParam("ga_tp_name"), GalvolinController.getInstance().getUserInfoCache().getTpName());
                    // For a completed order the amount goes under the mapped revenue key
                    // ("_valueToSum") instead of the price key used at checkout.
                    bundle.putString(getEventParam("ga_revenue"), "" + order.getAmount());
                    bundle.putString(getEventParam("ga_content_type"), order.getProductName());
                    bundle.putString(getEventParam("ga_content_id"), order.getProductId());
                    bundle.putString(getEventParam("ga_currency"), order.getCurrency());
                    bundle.putInt(getEventParam("ga_quantity"), order.getCount());
                    bundle.putInt(getEventParam("ga_payment_info_available"), 1);
                    bundle.putString(getEventParam("ga_pay_way"), order.getPayWay());
                    bundle.putString(getEventParam("ga_order_id"), order.getOrderId());
                    bundle.putString(getEventParam("ga_app_id"), GalvolinPlatform.getInstance().getAppID());
                    bundle.putString(getEventParam("ga_channel_id"), GalvolinPlatform.getInstance().getChannel());
                    bundle.putString(getEventParam("ga_game_server_id"), order.getServerId());
                    bundle.putString(getEventParam("ga_game_server_name"), order.getServerName());
                    bundle.putString(getEventParam("ga_game_user_id"), order.getGameUserId());
                    bundle.putString(getEventParam("ga_game_user_name"), order.getGameUsername());
                    bundle.putInt(getEventParam("ga_created_at"), order.getCreatedAt());
                    bundle.putString(getEventParam("ga_created_date"), order.getCreatedDate());
                    bundle.putInt(getEventParam("ga_updated_at"), order.getUpdatedAt());
                    bundle.putString(getEventParam("ga_updated_date"), order.getUpdatedDate());
                    // new BigDecimal(double) keeps the exact binary value of the amount.
                    // Currency.getInstance rejects a code that is not an ISO 4217 code, and that
                    // exception goes to the catch below before anything is logged.
                    logger.logPurchase(new BigDecimal(order.getAmount()), Currency.getInstance(order.getCurrency()), bundle);
                    // The debug label is "fb_mobile_purchase", the event name the SDK uses for
                    // logPurchase, because no name is passed on the line above.
                    debug(true, bundle, "fb_mobile_purchase");
                    // Hands the completed order to AdTracker, which decides which pay-reached
                    // events follow.
                    reportPayReachedEvent(order);
                    break;
                }
                case "VERIFIED_ORDER":
                    break;
                case "CREATE_ORDER_FAILED":
                    // No order exists yet when creation fails, so the product, price and game
                    // fields come from the event's own parameters. The "ga_revenue" parameter is
                    // sent under the price key, and the quantity stays a string.
                    bundle.putString(getEventParam("ga_user_id"), GalvolinController.getInstance().getUserInfoCache().getUserId());
                    bundle.putString(getEventParam("ga_tp_name"), GalvolinController.getInstance().getUserInfoCache().getTpName());
                    bundle.putString(getEventParam("ga_price"), trackEvent.getParam("ga_revenue"));
                    bundle.putString(getEventParam("ga_content_type"), trackEvent.getParam("ga_content_type"));
                    bundle.putString(getEventParam("ga_content_id"), trackEvent.getParam("ga_content_id"));
                    bundle.putString(getEventParam("ga_currency"), trackEvent.getParam("ga_currency"));
                    bundle.putString(getEventParam("ga_quantity"), trackEvent.getParam("ga_quantity"));
                    bundle.putInt(getEventParam("ga_payment_info_available"), 1);
                    bundle.putString(getEventParam("ga_app_id"), GalvolinPlatform.getInstance().getAppID());
                    bundle.putString(getEventParam("ga_channel_id"), GalvolinPlatform.getInstance().getChannel());
                    bundle.putString(getEventParam("ga_game_server_id"), trackEvent.getParam("ga_game_server_id"));
                    bundle.putString(getEventParam("ga_game_server_name"), trackEvent.getParam("ga_game_server_name"));
                    bundle.putString(getEventParam("ga_game_user_id"), trackEvent.getParam("ga_game_user_id"));
                    bundle.putString(getEventParam("ga_game_user_name"), trackEvent.getParam("ga_game_user_name"));
                    // Reason 1 marks a failed order creation. The cases below use 2 to 5 through
                    // reportPayFailed.
                    bundle.putInt(getEventParam("ga_reason"), 1);
                    logger.logEvent("ga_purchase_failed", bundle);
                    debug(true, bundle, "ga_purchase_failed");
                    break;
                case "CANCEL_PAY": {
                    reportPayFailed(bundle, order, 2);
                    break;
                }
                case "PAY_FAILED": {
                    reportPayFailed(bundle, order, 3);
                    break;
                }
                case "UPDATE_FAILED": {
                    reportPayFailed(bundle, order, 4);
                    break;
                }
                case "CHECK_FAILED": {
                    reportPayFailed(bundle, order, 5);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception ex) {
            // Swallowing the exception keeps a tracking failure from breaking the caller. The
            // event is then lost apart from this log entry.
            Debug.w(TAG, "track throw exception ");
            Debug.w(ex);
        }
    }

    @Override
    void trackPayReached(double reached, Order order) {
        Bundle bundle = new Bundle();
        bundle.putString("ga_user_id", GalvolinController.getInstance().getUserInfoCache().getUserId());
        bundle.putString("ga_tp_name", GalvolinController.getInstance().getUserInfoCache().getTpName());
        // getPayReachedTag is called twice with the same value, once to log and once to label the
        // debug dump.
        logger.logEvent(this.getPayReachedTag(reached), bundle);
        debug(true, bundle, this.getPayReachedTag(reached));
    }

    @Override
    void trackRetention(int recordDay, TrackManager.TrackEvent trackEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("ga_user_id", GalvolinController.getInstance().getUserInfoCache().getUserId());
        bundle.putString("ga_tp_name", GalvolinController.getInstance().getUserInfoCache().getTpName());
        logger.logEvent(this.getRetentionTag(recordDay), bundle);
        debug(true, bundle, this.getRetentionTag(recordDay));
    }

}
