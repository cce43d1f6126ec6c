/*
 * Listens for login and register events and forwards each one to the track manager as a named
 * event. The events carry the user's id and third-party platform name. Successful logins also
 * carry three timestamps read from the user's extra data.
 */
package com.galvolin.engine.pingback;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.Handle;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.event.UserRegisterEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.manager.TrackManager;
import com.galvolin.utils.Debug;

class StatisticEventHandler implements EventHandler {
    final StatisticManager manager;

    StatisticEventHandler(StatisticManager statisticManager) {
        this.manager = statisticManager;
    }

    @Handle({UserLoginEvent.class})
    private void onLogin(UserLoginEvent userLoginEvent) {
        String eventName;
        // Only result 0 is tracked. Any other login result is ignored.
        if (userLoginEvent.getResult() == 0) {
            // A null third-party platform name marks a direct login, "LOGIN". Any other value
            // gives "LOGIN_TP".
            if (userLoginEvent.getUser().getThirdPlatformName() == null) {
                eventName = "LOGIN";
            } else {
                eventName = "LOGIN_TP";
            }
            // A login without extra data fails here and is only logged, keeping the login flow
            // running.
            try {
                GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.TrackEvent(eventName).put("userId", userLoginEvent.getUser().getUserId()).put("tpName", userLoginEvent.getUser().getThirdPlatformName()).put("createAt", userLoginEvent.getUser().getExtraData().get("create_at")).put("lastLoginAt", userLoginEvent.getUser().getExtraData().get("last_login_at")).put("loginAt", userLoginEvent.getUser().getExtraData().get("login_at")));
            } catch (Exception e) {
                Debug.e("TrackerError", e.toString());
            }
        }
    }

    /**
     * Unlike the login handler, this call has no try block, so an exception thrown while building
     * or tracking the event leaves this method.
     */
    @Handle({UserRegisterEvent.class})
    private void onRegister(UserRegisterEvent userRegisterEvent) {
        GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.TrackEvent("REGISTER").put("userId", userRegisterEvent.getUser().getUserId()).put("tpName", userRegisterEvent.getUser().getThirdPlatformName()));
    }
}
