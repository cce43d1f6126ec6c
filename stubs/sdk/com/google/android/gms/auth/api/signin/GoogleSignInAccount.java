// Stand-in for Google sign-in (Play services, a sign-in service, not rebuilt): plain, only the
// members the project calls.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken, id;

    public GoogleSignInAccount(String idToken, String id) {
        this.idToken = idToken;
        this.id = id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getId() {
        return id;
    }
}
