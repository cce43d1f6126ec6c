// Stand-in for Google sign-in (Play services, a sign-in service, not rebuilt): plain, only the
// members the project calls.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.UUID;

public class Auth {
    public static final GoogleApiClient.Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new GoogleApiClient.Api<>();
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    public static class GoogleSignInApi {
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        /** A result intent is a signed-in account (extras "id_token", "id", made up when absent). */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) {
                return new GoogleSignInResult(null);
            }
            String idToken = data.getStringExtra("id_token");
            String id = data.getStringExtra("id");
            return new GoogleSignInResult(new GoogleSignInAccount(
                    idToken != null ? idToken : UUID.randomUUID().toString(),
                    id != null ? id : String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()))));
        }

        /**
         * Ignores the client and reports status code 0, success in Play services codes, at once;
         * the library signs out through Google Play services.
         */
        public PendingResult<Status> signOut(GoogleApiClient client) {
            return new PendingResult<>(new Status(0));
        }
    }
}
