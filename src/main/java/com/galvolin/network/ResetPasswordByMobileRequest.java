/*
 * Base for resetting a password by mobile number with an auth code; it posts the mobile, the new
 * password and the code, and reuses the login loading text.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class ResetPasswordByMobileRequest extends GalvolinRequest {

    public ResetPasswordByMobileRequest(String mobile, String newPassword, String authCode ) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/pwd_reset_lightning");
        // The auth code is sent as "password".
        addParam("mobile", mobile);
        addParam("new_password", newPassword);
        addParam("password", authCode);
        loadingText = GalvolinString.network_loading_login;
        // The handler reads mobile and password from the reply, not from these constructor
        // arguments.
        setResponse(new ResetPasswordByMobileResponseHandler(this));
    }

    protected abstract void onSuccess(String mobile, String password);

    protected abstract void onError(int errorCode, String errorMsg);

}
