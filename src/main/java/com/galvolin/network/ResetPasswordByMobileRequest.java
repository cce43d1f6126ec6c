package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * Resets a password using a mobile number and an identity-confirmation auth code.
 */
public abstract class ResetPasswordByMobileRequest extends GalvolinRequest {

    public ResetPasswordByMobileRequest(String username, String password  ,String identityconfirm_authcode ) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/pwd_reset_lightning");
        // Wire names differ from the parameter names: username is sent as "mobile", and the auth
        // code is sent as "password".
        addParam("mobile", username);
        addParam("new_password", password);
        addParam("password", identityconfirm_authcode);
        loadingText = GalvolinString.network_loading_login;
        setResponse(new ResetPasswordByMobileResponseHandler(this));
    }

    protected abstract void onSuccess(String user_id , String login_token);

    protected abstract void onError(int failed_code, String failted_message);

}
