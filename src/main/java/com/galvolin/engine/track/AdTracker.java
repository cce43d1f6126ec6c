/*
 * Decides which milestone events an order or a login crosses and passes each one to subclass
 * hooks. It also keeps a table that maps neutral ga_ parameter keys to the names a backend
 * expects. The constructor fills that table with identity pairs, and subclasses may then remap
 * entries. After a purchase a subclass calls reportPayReachedEvent, and after a login it calls
 * reportRetentionEvent; each checks fixed thresholds and calls trackPayReached or trackRetention.
 */
package com.galvolin.engine.track;

import com.galvolin.entity.Order;
import com.galvolin.manager.TrackManager;
import com.galvolin.utils.Debug;

import java.util.HashMap;
import java.util.Map;

public abstract class AdTracker implements Tracker {
    private final String TAG = "AdTracker";
    private final String[] eventParam = new String[]{
            "ga_user_id",
            "ga_tp_name",
            "ga_revenue",
            "ga_content_type",
            "ga_content_id",
            "ga_currency",
            "ga_quantity",
            "ga_pay_way",
            "ga_order_id",
            "ga_app_id",
            "ga_channel_id",
            "ga_game_server_id",
            "ga_game_server_name",
            "ga_game_user_id",
            "ga_game_user_name",
            "ga_created_at",
            "ga_updated_at",
            "ga_created_date",
            "ga_updated_date",
            "ga_reason",
            "ga_price",
            "ga_complete_registration_method",
            "ga_payment_info_available"
    };
    /**
     * Checked from largest to smallest; reportRetentionEvent stops at the first match, so only the
     * longest crossed period is reported for one login.
     */
    private final int[] retentions = {90, 60, 30, 15, 7, 3, 1};
    private double[] payReached = {0, 100, 500, 1000, 3000, 5000, 10000, 30000};
    protected final String EVENT_PURCHASE_FAILED = "ga_purchase_failed";
    protected Map<String, String> eventParamMap = null;

    public AdTracker(Map<String, String> param) {
        eventParamMap = new HashMap<String, String>();
        // Each key starts mapped to itself, so getEventParam returns the ga_ name unless a
        // subclass overrides that entry.
        for (String s : eventParam) {
            setEventParam(s, s);
        }
    }

    abstract void trackRetention(int day, TrackManager.TrackEvent event);

    abstract void trackPayReached(double reached, Order order);

    /**
     * A threshold is reported when paySum plus amount reaches it from below. A paySum that
     * truncates to 0 skips the from-below check, so the 0 threshold fires as well. Example: paySum
     * 80 and amount 50 report only 100; paySum 0 and amount 600 report 0, 100 and 500.
     */
    private boolean needReportPayReached(double reached, double paySum, double amount) {
        if ((int) paySum == 0) {
            if (paySum + amount >= reached) {
                return true;
            } else {
                return false;
            }
        } else {
            if (paySum < reached && paySum + amount >= reached) {
                return true;
            } else {
                return false;
            }
        }
    }

    private boolean needReportRetention(int day, int createAt, int lastLoginAt, int loginAt) {
        // Day counts are converted to seconds, so all three times must be in seconds. A day-7
        // limit is createAt + 604800, and a login exactly on the limit does not count.
        int limit = createAt + day * 60 * 60 * 24;
        if (lastLoginAt < limit && loginAt > limit) {
            return true;
        } else {
            return false;
        }
    }

    public String setEventParam(String key, String value) {
        return eventParamMap.put(key, value);
    }

    public String getEventParam(String key) {
        return eventParamMap.get(key);
    }

    @Override
    public void trackEvent(TrackManager.TrackEvent event) {

    }

    protected String getRetentionTag(int day) {
        return "ga_retention_" + day;
    }

    protected String getPayReachedTag(double reached) {
        return "ga_payment_reached_" + (int) reached;
    }

    protected void reportPayReachedEvent(Order order) {
        try {
            // There is no break here, so one order can cross several thresholds and each one is
            // tracked.
            for (double reached : payReached) {
                Debug.d(TAG, "reached " + reached + " paysum " + order.getPaySum() + " amount " + order.getAmount() + " report " + needReportPayReached(reached, order.getPaySum(), order.getAmount()));
                if (needReportPayReached(reached, order.getPaySum(), order.getAmount())) {
                    trackPayReached(reached, order);
                }
            }
        } catch (Exception e) {
            Debug.w(e);
        }
    }

    protected void reportRetentionEvent(TrackManager.TrackEvent event) {
        try {
            // A missing or non-numeric value throws here; the catch logs it and no retention event
            // is sent.
            int createAt = Integer.valueOf(event.getParam("createAt"));
            int lastLoginAt = Integer.valueOf(event.getParam("lastLoginAt"));
            int loginAt = Integer.valueOf(event.getParam("loginAt"));
            for (int day : retentions) {
                Debug.d(TAG, "retention " + day + " createAt=== " + createAt + " lastLoginAt== " + lastLoginAt + "loginAt=" + loginAt + " retention " + needReportRetention(day, createAt, lastLoginAt, loginAt));
                if (needReportRetention(day, createAt, lastLoginAt, loginAt)) {
                    trackRetention(day, event);
                    break;
                }
            }
        } catch (Exception e) {
            Debug.w(e);
        }
    }
}
