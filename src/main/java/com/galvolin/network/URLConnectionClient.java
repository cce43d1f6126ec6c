/*
 * Performs requests over HttpURLConnection: it checks connectivity, posts the parameters
 * form-encoded, reads the whole body, and passes the outcome to the request's handler as a
 * Response.Result. A JSON body supplies the code from "ret" and the payload from "data". Other
 * outcomes get fixed codes: -1 without a network, 2 on timeout, 4 for an HTTP status other than
 * 200 or 302, 5 for protocol and I/O errors, and 6 for a non-JSON body.
 */
package com.galvolin.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.Debug;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class URLConnectionClient extends NetworkClient {

    protected URLConnectionClient() {
        // These setters change process-wide defaults, so every HttpsURLConnection opened
        // afterwards in the app uses this verifier and factory, and each new client installs them
        // again.
        HttpsURLConnection.setDefaultHostnameVerifier(new PlatformHostnameVerifier());
        HttpsURLConnection.setDefaultSSLSocketFactory(TrustedSocketFactories.getSocketFactory());
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) GalvolinController.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isAvailable = false;

        // With no ConnectivityManager, the method reports that no network is available.
        if (cm == null) {
        } else {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            // Only an active network that reports itself available counts.
            if (networkInfo != null && networkInfo.isAvailable()) {
                isAvailable = true;
            }
        }

        return isAvailable;
    }

    @Override
    protected void onPrepare(NetworkRequest request) {
    }

    @Override
    protected void onFinish(NetworkRequest request) {
    }

    @Override
    protected void doRequest(NetworkRequest request) {

        Response.Result result = null;

        // Without a network no connection is opened, but the -1 result still goes to the handler
        // below.
        if (!isNetworkAvailable()) {
            result = new Response.Result(-1, null);
        } else {
            Debug.i("NetworkClientURLConnectionImpl", "---------------Send Http Request---------------");
            Debug.i("NetworkClientURLConnectionImpl", "RequestURL : " + request.getRequestAddress());

            try {
                StringBuilder requestBody = new StringBuilder();
                for (Map.Entry<String, String> e : request.getParamMap().entrySet()) {
                    // Only values are URL-encoded; keys go in as written. For {a: "x y"} the
                    // builder holds "a=x+y&".
                    requestBody.append(e.getKey()).append("=").append(URLEncoder.encode(e.getValue(), "UTF-8")).append("&");
                }
                Debug.i("NetworkClientURLConnectionImpl", "RequestBody : " + requestBody.toString());
                // Drops the trailing "&", giving "a=x+y" in the example; an empty map leaves an
                // empty body.
                if (requestBody.length() > 0) {
                    requestBody.deleteCharAt(requestBody.length() - 1);
                }

                URL url = new URL(request.getRequestAddress());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                // Both timeouts are 10 seconds, below the watchdog's 15-second limit.
                connection.setReadTimeout(10000);
                connection.setConnectTimeout(10000);
                connection.setRequestMethod(request.getRequestMethod());
                connection.setDoOutput(true);
                OutputStream os = connection.getOutputStream();
                os.write(requestBody.toString().getBytes());

                // Returning here skips the callback entirely, so an interrupted request gets no
                // Result at all.
                if (request.interrupted) return;
                // HttpURLConnection throws an IOException here for statuses of 400 and above, so
                // those end up as code 5 below rather than 4.
                InputStream in = connection.getInputStream();
                if (request.interrupted) return;

                int code = connection.getResponseCode();
                JSONObject json;
                StringBuilder sBuilder = new StringBuilder();
                byte[] buffer = new byte[1024 * 1024];
                int readLen;
                while ((readLen = in.read(buffer)) != -1) {
                    sBuilder.append(new String(buffer, 0, readLen));
                }

                Debug.i("NetworkClientURLConnectionImpl", "---------------Response---------------");
                Debug.i("NetworkClientURLConnectionImpl", "Code : " + code);
                Debug.i("NetworkClientURLConnectionImpl", "Json : " + sBuilder.toString());

                // A 302 body is parsed the same way as a 200 body.
                if (code == 200 || code == 302) {
                    int ret;
                    JSONObject data;
                    try {
                        json = new JSONObject(sBuilder.toString());
                        ret = json.getInt("ret");
                        // optJSONObject yields null when "data" is missing or is not an object, so
                        // a handler can receive a null payload alongside a real ret.
                        data = json.optJSONObject("data");
                    } catch (JSONException e) {
                        // Body is not JSON: hand the raw text over under "data" with code 6
                        data = new JSONObject();
                        try {
                            data.put("data", sBuilder.toString());
                            ret = 6;
                        } catch (JSONException e1) {
                            Debug.i("NetworkClientURLConnectionImpl", "_connect throw JsonException");
                            Debug.w(e1);
                            ret = 6;
                            data = null;
                        }

                    }
                    result = new Response.Result(ret, data);
                } else {
                    result = new Response.Result(4, null);
                }

            } catch (ProtocolException e) {
                Debug.i("NetworkClientURLConnectionImpl", "_connect throw ProtocolException");
                Debug.w(e);
                result = new Response.Result(5, null);
            } catch (SocketTimeoutException e) {
                Debug.i("NetworkClientURLConnectionImpl", "_connect throw SocketTimeoutException");
                result = new Response.Result(2, null);
            } catch (IOException e) {
                Debug.i("NetworkClientURLConnectionImpl", "_connect throw IOException");
                Debug.w(e);
                result = new Response.Result(5, null);
            }
        }

        // A result is delivered only when a handler is set and interrupt() has not been called; in
        // async mode this runs on the worker thread.
        if (request.getResponse() != null) {
            if (!request.isInterrupted()) {
                request.getResponse().onResponse(result);
            }
        }

    }

}
