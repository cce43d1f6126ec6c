// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): plain, only the
// members the project calls.
// Events are logged to the device log only.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
    private static final String TAG = "AppEventsLogger";

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void setUserID(String userId) {
        Log.d(TAG, "user " + userId);
    }

    public void logEvent(String name, Bundle parameters) {
        Log.d(TAG, name + " " + parameters);
    }

    public void logEvent(String name, double value, Bundle parameters) {
        Log.d(TAG, name + " " + value + " " + parameters);
    }

    public void logPurchase(BigDecimal amount, Currency currency, Bundle parameters) {
        Log.d(TAG, "purchase " + amount + " " + currency + " " + parameters);
    }
}
