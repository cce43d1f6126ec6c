// Stand-in for the AppsFlyer SDK (an analytics service, not rebuilt): records the events the
// trackers send, so nothing leaves the device.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();
    /** The events tracked, as "name values". */
    public static final List<String> tracked = new CopyOnWriteArrayList<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void setImeiData(String imei) {
    }

    public void setAndroidIdData(String androidId) {
    }

    public void startTracking(Application application, String devKey) {
        Log.d("AppsFlyer", "startTracking " + devKey);
    }

    public void setCustomerUserId(String userId) {
    }

    /**
     * Only logs and keeps the event; the real SDK sends it to its servers.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> values) {
        Log.d("AppsFlyer", eventName + " " + values);
        tracked.add(eventName + " " + values);
    }
}
