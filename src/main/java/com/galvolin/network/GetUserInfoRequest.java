/*
 * Creates a get-user-info call that carries only the user id and login token. GetUserInfoResponse
 * parses the reply and delivers nine profile fields to onUserInfoReceived, or an error to
 * onFailure.
 */
package com.galvolin.network;

public abstract class GetUserInfoRequest extends GalvolinRequest {

	public GetUserInfoRequest(String user_id, String login_token) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/get_user_info");

		// set params
		addParam("user_id", user_id);
		addParam("login_token", login_token);

		// set response callback
		setResponse(new GetUserInfoResponse(this));

	}

	protected abstract void onUserInfoReceived(String username, String mobile, String device_id, String user_id, String email, String create_at, String userValidQuestion,String userPayPwd, String socialProvider);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
