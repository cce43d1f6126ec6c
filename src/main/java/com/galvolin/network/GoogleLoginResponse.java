/*
 * Parses a successful login into the user id, display name, login token, optional third-party name
 * and uid, and a map of three timestamps, then calls the success hook. Parse errors and nonzero
 * codes go to the failure hook with a common message.
 */
package com.galvolin.network;

import android.util.Log;

import com.galvolin.utils.Debug;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class GoogleLoginResponse implements Response {

    final GoogleLoginRequest request;

    GoogleLoginResponse(GoogleLoginRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        String userId = null, displayName = null, loginToken = null, tp_name = null, tp_uid = null;
        JSONObject data = result.getData();
        if (code == 0) {
            try {
                userId = data.getString("user_id");
                displayName = data.getString("display_name");
                loginToken = data.getString("login_token");
                int isNewUser = data.getInt("is_new_user");
                JSONObject extra_data =  data.optJSONObject("extra_data");
                // tp_name and tp_uid stay null when extra_data is absent, and optString with a
                // null fallback keeps each one null when its own key is missing.
                if(extra_data!=null){
                	tp_name = extra_data.optString("tp_name",null);
                	tp_uid = extra_data.optString("tp_uid",null);
                }
                // Either value may print here as the text null.
                Log.e("Apps", tp_name  + " " +   tp_uid);
                Map<String, String> param = new HashMap<String, String>();
                // opt returns null for a missing key, so the concatenation stores the text "null"
                // rather than a null value.
                param.put("create_at", "" + data.opt("create_at"));
                param.put("last_login_at", "" + data.opt("last_login_at"));
                param.put("login_at", "" + data.opt("login_at"));
                // reg is true only when is_new_user equals 2; values such as 0 or 1 both give
                // false.
                request.onGoogleLoginSuccess(userId, displayName, loginToken, tp_name, tp_uid, param, isNewUser == 2);
            } catch (JSONException e) {
                Debug.w(e);
                request.onGoogleLoginFailed(NetworkUtil.getCommonErrorMessage(-122));
            }
        } else {
            request.onGoogleLoginFailed(NetworkUtil.getCommonErrorMessage(code));
        }
    }

}
