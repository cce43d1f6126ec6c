/*
 * Turns a mobile password-reset reply into a callback on the request; non-zero codes go to onError
 * with NetworkUtil's common message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success, passes the values of "mobile" and "password" to onSuccess.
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
        if (code == 0) {
            try {
                // getString throws when either key is missing; that case is caught below and only
                // logged, so onSuccess is not called.
                String mobile = data.getString("mobile");
                String password = data.getString("password");
                request.onSuccess(mobile, password);
            } catch (JSONException e) {
                Debug.w( e);
            }
        } else {
            request.onError(code, NetworkUtil.getCommonErrorMessage(code));
        }
    }

}
