/*
 * Logs each configuration pair at construction. For each event it logs the event's name and tag,
 * and when the event carries an orderId it switches on that name. Any exception raised while
 * tracking is caught and logged rather than passed to the caller.
 */
package com.galvolin.engine.track;

import com.facebook.appevents.AppEventsLogger;
import com.galvolin.manager.TrackManager;
import com.galvolin.utils.Debug;

import java.util.Iterator;
import java.util.Map;

public class AdwordsTracker implements Tracker {
    private final String TAG = "AdwordsTracker";
    private AppEventsLogger logger = null;

    public AdwordsTracker(Map<String, String> param) {
        for (Iterator<String> it = param.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            Debug.w(TAG, "param map " + key + " , " + param.get(key));
        }
    }

    @Override
    public void trackEvent(TrackManager.TrackEvent event) {
        Debug.w(TAG, "name " + event.getName() + " ,tag " + event.getTag());
        try {
            if (event.getParam("orderId") != null) {
                switch (event.getName()) {
                    case "REGISTER":
                        break;
                    case "LOGIN":
                        break;
                    case "LOGIN_TP":
                        break;
                    case "CREATE_ORDER":
                        break;
                    case "FINISH_ORDER":
                        break;
                    case "VERIFIED_ORDER":
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Only the exception's text is logged here, not its stack trace.
            Debug.w(TAG, "track throw exception " + e.toString());
        }
    }
}
