/*
 * Sets up Google Sign-In and launches its sign-in screen. init builds a GoogleApiClient that asks
 * for an ID token for the server client id and for the user's email, then registers a
 * GoogleSignInEventHandler bound to this helper. startSignIn uses that client, so init must run
 * first. The connection callbacks only write log lines.
 */
package com.galvolin.engine.manager.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.Debug;
import com.galvolin.utils.TR;

public class GoogleSignInHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    GoogleApiClient apiClient;
    /**
     * Shared log tag, also used by GoogleLoginRequest and LogoutResultCallback.
     */
    static String logTag = "TP-GoogleSignInHelper";

    public void init(Activity activity) {
        Debug.d(logTag, "init");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(TR.string.server_client_id))
                .requestEmail()
                .build();
        this.apiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Each call to init registers one more handler with the event manager.
        GalvolinController.getInstance().getEventManager().registerEventHandler(new GoogleSignInEventHandler(this));
    }

    public void startSignIn(Activity activity) {
        // Whatever reads the sign-in result in onActivityResult must check for the same 9002 used
        // below.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        // 9002 is the request code of the sign-in result
        activity.startActivityForResult(signInIntent, 9002);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Debug.d(logTag, "onConnected");

    }

    @Override
    public void onConnectionSuspended(int cause) {
        Debug.d(logTag, "onConnectionSuspended");

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        Debug.d(logTag, "onConnectionFailed" + result.getErrorMessage() + " " + result.getErrorCode());

    }
}
