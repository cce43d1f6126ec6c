/*
 * Connects Google sign-in to event manager events. A result for request code 9002 becomes a
 * GoogleSignInResult and is either sent to the server as a GoogleLoginRequest or reported as a
 * failed UserLoginEvent. Activity start, platform release and user logout connect, disconnect or
 * sign out the helper's apiClient. Each of these lifecycle steps first checks apiClient for null
 * and for its connection state, so an event that finds the client already in the wanted state does
 * nothing.
 */
package com.galvolin.engine.manager.impl;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.Handle;
import com.galvolin.event.PlatformReleaseEvent;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.event.exevent.ActivityResultEvent;
import com.galvolin.event.exevent.ActivityStartEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.utils.Debug;

import java.util.HashMap;
import java.util.Map;

class GoogleSignInEventHandler implements EventHandler {
    final GoogleSignInHelper helper;

    GoogleSignInEventHandler(GoogleSignInHelper googleSignInHelper) {
        this.helper = googleSignInHelper;
    }

    @Handle(ActivityResultEvent.class)
    private void onActivityResult(ActivityResultEvent event) {
        Debug.d(GoogleSignInHelper.logTag, "onActivityResult");
        // Google sign-in request code
        if (event.getRequestCode() == 9002) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(event.getData());
            if (result.isSuccess()) {
                // The ID token is sent as the login code, and the account id goes along as tp_uid;
                // the request receives this handler rather than the helper.
                String code = result.getSignInAccount().getIdToken();
                GoogleSignInAccount account = result.getSignInAccount();
                Map<String, String> params = new HashMap<>();
                params.put("tp_uid", account.getId());
                new GoogleLoginRequest(this, "google", code, params).connect();
            } else {
                // A failed sign-in dispatches UserLoginEvent with code 2 and no data, and no login
                // request is sent.
                GalvolinController.getInstance().getEventManager().dispatchEvent(new UserLoginEvent(2, null));
            }
        }
    }

    @Handle(ActivityStartEvent.class)
    private void onActivityStart(ActivityStartEvent event) {
        Debug.d(GoogleSignInHelper.logTag, "onActivityStart");
        if (this.helper.apiClient != null && !this.helper.apiClient.isConnected()) {
            Debug.d(GoogleSignInHelper.logTag, "onActivityStart Call Connect");
            this.helper.apiClient.connect();
        }
    }

    @Handle(PlatformReleaseEvent.class)
    private void onPlatformRelease(PlatformReleaseEvent event) {
        Debug.d(GoogleSignInHelper.logTag, "PlatformReleaseEvent");
        if (this.helper.apiClient != null && this.helper.apiClient.isConnected()) {
            Debug.d(GoogleSignInHelper.logTag, "PlatformReleaseEvent Call DisConnect");
            this.helper.apiClient.disconnect();
        }
    }

    @Handle(UserLogoutEvent.class)
    private void onUserLogout(UserLogoutEvent event) {
        Debug.d(GoogleSignInHelper.logTag, "onUserLogout is connect \uff1f" + (this.helper.apiClient != null && this.helper.apiClient.isConnected()));
        if (this.helper.apiClient != null && this.helper.apiClient.isConnected()) {
            // Sign-out runs only on a connected client, and its outcome is delivered to
            // LogoutResultCallback through the pending result's callback.
            Auth.GoogleSignInApi.signOut(this.helper.apiClient).setResultCallback(new LogoutResultCallback(this));
        }
    }
}
