/*
 * Forwards activity results with request code 64206 to the helper's callback manager and ends the
 * Facebook session when a user logout event arrives. Both private methods run when the event
 * manager dispatches the matching event type, and any other request code is only logged.
 */
package com.galvolin.engine.manager.impl;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.galvolin.event.Handle;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.event.exevent.ActivityResultEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.utils.Debug;

class FacebookSignInEventHandler implements EventHandler {
    final FacebookSignInHelper helper;

    FacebookSignInEventHandler(FacebookSignInHelper facebookSignInHelper) {
        this.helper = facebookSignInHelper;
    }

    @Handle(ActivityResultEvent.class)
    private void onActivityResult(ActivityResultEvent event) {
        Debug.w(FacebookSignInHelper.LOG_TAG, "onActivityResult " + event.getRequestCode());
        // Facebook login request code
        if (event.getRequestCode() == 64206) {
            this.helper.callbackManager.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
        }
    }

    @Handle(UserLogoutEvent.class)
    private void onUserLogout(UserLogoutEvent event) {
        Debug.w(FacebookSignInHelper.LOG_TAG, "onUserLogout");
        // Logout is requested only when a current access token exists; without one the handler
        // only logs.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }
    }
}
