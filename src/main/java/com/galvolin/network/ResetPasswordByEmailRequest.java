/*
 * Base for requesting a password reset by email; it posts the address and leaves success and
 * failure handling to the subclass through onSuccess and onError.
 */
package com.galvolin.network;

public abstract class ResetPasswordByEmailRequest extends GalvolinRequest {

    public ResetPasswordByEmailRequest(String email) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/pwd_reset");
        addParam("email", email);
        setResponse(new ResetPasswordByEmailResponseHandler(this));
    }

    protected abstract void onSuccess();

    protected abstract void onError(int errorCode, String errorMsg);

}
