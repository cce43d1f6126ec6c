/*
 * Receives the result of a Google sign-out and logs its status.
 */
package com.galvolin.engine.manager.impl;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.galvolin.utils.Debug;

class LogoutResultCallback implements ResultCallback {
    final GoogleSignInEventHandler eventHandler;

    LogoutResultCallback(GoogleSignInEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void onLogoutResult(Status status) {
        Debug.d(GoogleSignInHelper.logTag, "GoogleLogout" + status);
    }

    public void onResult(Result result) {
        // The raw ResultCallback passes a Result; the cast expects a Status and throws
        // ClassCastException for any other type.
        onLogoutResult((Status) result);
    }
}
