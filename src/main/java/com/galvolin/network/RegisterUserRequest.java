/*
 * Base for registering by username and password; both go to the response handler so that onSuccess
 * can report them back with the server's user id.
 */
package com.galvolin.network;

public abstract class RegisterUserRequest extends GalvolinRequest {

    public RegisterUserRequest(String username, String password) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/register_user");
        addParam("username", username);
        addParam("password", password);
        setResponse(new RegisterUserResponseHandler(this , username , password));
    }

    protected abstract void onSuccess(final String username , final String password , String user_id , String display_name);

    protected abstract void onError(int errorCode, String errorMsg);

}
