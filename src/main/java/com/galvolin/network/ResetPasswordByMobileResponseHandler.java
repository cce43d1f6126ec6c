package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success, passes the values of "mobile" and "password" to onSuccess as user_id and
 * login_token.
 */
class ResetPasswordByMobileResponseHandler implements Response {

    final ResetPasswordByMobileRequest request;

    ResetPasswordByMobileResponseHandler(ResetPasswordByMobileRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        JSONObject data = result.getData();
        // If either key is missing, the exception is only logged and no callback fires.
        if (code == 0) {
            try {
                String user_id = data.getString("mobile");
                String login_token = data.getString("password");
                request.onSuccess( user_id , login_token);
            } catch (JSONException e) {
                Debug.w( e);
            }
        } else {
            request.onError(code, NetworkUtil.getCommonErrorMessage(code));
        }
    }

}
