// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): plain, only the
// members the project calls.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import java.util.UUID;

/** Hands the sign-in result (request 64206) to the login callback registered on it. */
public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private FacebookCallback loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void registerLoginCallback(FacebookCallback callback) {
        this.loginCallback = callback;
    }

    /**
     * RESULT_OK makes the token of the result (extras "access_token", "user_id", made up when
     * absent) the current one and reports success; RESULT_CANCELED reports a cancel.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || loginCallback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            String token = data == null ? null : data.getStringExtra("access_token");
            String userId = data == null ? null : data.getStringExtra("user_id");
            // Absent extras give a random token and user id; the real SDK never makes one up.
            AccessToken.setCurrentAccessToken(new AccessToken(
                    token != null ? token : UUID.randomUUID().toString(),
                    userId != null ? userId : String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits()))));
            loginCallback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            loginCallback.onCancel();
        } else {
            loginCallback.onError(new FacebookException("login failed: " + resultCode));
        }
        return true;
    }
}
