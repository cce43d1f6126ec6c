/*
 * Parses the token-login reply. On code 0 it reads user id, display name and token, takes the
 * third-party name and uid from the optional extra_data object, fills any that are missing from
 * the user info cache, and passes them with three timestamps to onSuccess. A malformed success
 * body becomes error -122, and other codes become onError with a message.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LoginWithTokenResponseHandler implements Response {

    LoginWithTokenRequest request;

    LoginWithTokenResponseHandler(LoginWithTokenRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        JSONObject data = result.getData();

        if (code == 0) {

            try {
                String user_id = data.getString("user_id");
                String display_name = data.getString("display_name");
                String login_token = data.getString("login_token");

                String tp_name = null;
                String tp_uid = null;
                JSONObject extra_data = data.optJSONObject("extra_data");
                if (extra_data != null) {
                    // The null fallback makes an absent key come back as null instead of an empty
                    // string.
                    tp_name = extra_data.optString("tp_name", null);
                    tp_uid = extra_data.optString("tp_uid", null);

                    // Values that VerifyUtil.notEmpty rejects are also set to null, so the cache
                    // fallback below treats them the same as absent ones.
                    if (!VerifyUtil.notEmpty(tp_name))  tp_name = null;
                    if (!VerifyUtil.notEmpty(tp_uid))  tp_uid = null;
                }

                // Fall back to the cached third-party account info when the server omits it
                if ((tp_name == null || tp_uid == null) && GalvolinController.getInstance().getUserInfoCache() != null){
                    // Each field is filled on its own: if the reply carried tp_uid but not
                    // tp_name, only tp_name comes from the cache.
                    tp_name = tp_name == null ? GalvolinController.getInstance().getUserInfoCache().getTpName() : tp_name;
                    tp_uid = tp_uid == null ? GalvolinController.getInstance().getUserInfoCache().getTpUid() : tp_uid;
                }


                Map<String, String> data_map = new HashMap<String, String>();
                // A missing timestamp becomes the string "null", because opt returns null and it
                // is then concatenated with "".
                data_map.put("create_at", data.opt("create_at") + "");
                data_map.put("last_login_at", data.opt("last_login_at") + "");
                data_map.put("login_at", data.opt("login_at") + "");
                request.onSuccess(user_id, display_name, login_token, tp_name, tp_uid, data_map);
            } catch (JSONException e) {
                Debug.w(e);
                request.onError(-122, NetworkUtil.getCommonErrorMessage(-122));
            }

        } else {
            switch (code) {
            case -104:
                request.onError(code, GalvolinString.network_login_password_incorrect);
                break;
            default:
                request.onError(code, NetworkUtil.getCommonErrorMessage(code));
                break;
            }
        }

    }
}
