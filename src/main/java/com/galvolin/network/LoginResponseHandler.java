/*
 * Handles the password-login reply: on code 0 it reads the user fields and three timestamps from
 * the JSON data and reports success to PasswordLoginRequest; otherwise it reports failure with a
 * message chosen by code.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler implements Response {

    final PasswordLoginRequest request;

    /**
     * The typed account and password are kept here because onLoginSuccess receives them and they
     * are not read from the reply.
     */
    final String account;
    final String password;

    LoginResponseHandler(PasswordLoginRequest request , String account , String password) {
        this.request = request;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        JSONObject data = result.getData();
        if(code == 0){
            try {
                String user_id = data.getString("user_id");
                String display_name = data.getString("display_name");
                String login_token = data.getString("login_token");
                Map<String, String> extra_data = new HashMap<String, String>();
                // opt returns null for a missing key, so an absent timestamp is stored as the text
                // "null" rather than left out.
                extra_data.put("create_at", ""+data.opt("create_at"));
                extra_data.put("last_login_at", ""+data.opt("last_login_at"));
                extra_data.put("login_at", ""+data.opt("login_at"));
                // The account goes in the first slot when isValidMobile accepts it and in the
                // second slot otherwise, with "" filling the unused one.
                if(!request.isValidMobile(account)){
                    request.onLoginSuccess("" , account, password, user_id, display_name, login_token, extra_data);
                }else{
                    request.onLoginSuccess(account , "", password, user_id, display_name, login_token, extra_data);
                }
            } catch (JSONException e) {
                Debug.w( e);
            }
        }else{
            switch (code) {
                // -104 gets the incorrect-password text; every other code falls back to
                // NetworkUtil.getCommonErrorMessage.
                case -104:
                    request.onLoginFailed(code , GalvolinString.network_login_password_incorrect);
                    break;
                default:
                    request.onLoginFailed(code  , NetworkUtil.getCommonErrorMessage(code));
                    break;
            }
        }
    }

}
