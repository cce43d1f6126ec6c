/*
 * Hostname verifier that refuses a null hostname, otherwise defers to the platform default, and
 * logs each host it checks.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class PlatformHostnameVerifier implements HostnameVerifier {

    /**
     * Captured at class initialisation, which runs before URLConnectionClient installs this
     * verifier as the default, so it holds the platform verifier and not this class.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        Debug.i("RestUtilImpl" , "Approving certificate for " + hostname);
        return hostname != null && PLATFORM_VERIFIER.verify(hostname, session);
    }

}
