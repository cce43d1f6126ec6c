/*
 * Base for registering by mobile number, auth code and password. The mobile and password also go
 * to the handler, so onSuccess can return them with the new user id and name.
 */
package com.galvolin.network;

public abstract class RegisterMobileRequest extends GalvolinRequest {

    public RegisterMobileRequest(String mobile, String auth_code,String password) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/register_mobile");
        addParam("mobile", mobile);
        addParam("auth_code", auth_code);
        addParam("password", password);
        setResponse(new RegisterMobileResponseHandler(this,mobile , password));
    }

    protected abstract void onSuccess(String userId,String name,String mobile,String password);

    protected abstract void onError(int errorCode, String errorMsg);

}
