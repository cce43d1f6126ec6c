// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): plain, only the
// members the project calls.
// Events are kept in a list and written to the device log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";
    /** The events logged, as "name parameters". */
    public static final List<String> logged = new CopyOnWriteArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void setUserID(String userId) {
        Log.d(TAG, "user " + userId);
    }

    public void logEvent(String name, Bundle parameters) {
        log(name + " " + parameters);
    }

    public void logEvent(String name, double value, Bundle parameters) {
        log(name + " " + value + " " + parameters);
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        log("purchase " + amount + " " + currency + " " + parameters);
    }

    /**
     * Kept in memory and the log only; the SDK sends events to Facebook.
     */
    private static void log(String event) {
        Log.d(TAG, event);
        logged.add(event);
    }
}
