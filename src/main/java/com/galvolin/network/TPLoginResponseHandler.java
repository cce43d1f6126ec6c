/*
 * Parses a third-party login reply. On code 0 it reads the user fields and the optional
 * third-party name and uid, then calls onLoginSuccess; other codes call onLoginFailed with only
 * the common message, not the code.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class TPLoginResponseHandler implements Response {

    TPLoginRequest request;

    TPLoginResponseHandler(TPLoginRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int ret = result.getCode();
        JSONObject data = result.getData();

        if (ret == 0) {

            try {
                String user_id = data.getString("user_id");
                String display_name = data
                        .getString("display_name");
                String login_token = data
                        .getString("login_token");

                String tp_name = null;
                String tp_uid = null;
                JSONObject extra_data = data
                        .optJSONObject("extra_data");
                if (extra_data != null) {
                    // Missing keys give null here; unlike the token-login handler, empty strings
                    // are kept and no cached values are used.
                    tp_name = extra_data.optString("tp_name", null);
                    tp_uid = extra_data.optString("tp_uid", null);
                }
                // If getString fails for a required field, the exception is logged and neither
                // callback runs.
                request.onLoginSuccess(user_id, display_name, login_token, tp_name, tp_uid);
            } catch (JSONException e) {
                Debug.w(e);
            }

        } else {
                request.onLoginFailed(NetworkUtil
                        .getCommonErrorMessage(ret));
        }

    }
}
