/*
 * Unpacks a successful get-user-info reply into nine strings and passes them to the request's
 * onUserInfoReceived, while non-zero codes become onFailure calls.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle response for get user info request
 *
 */
class GetUserInfoResponse implements Response {

	final GetUserInfoRequest request;

	GetUserInfoResponse(GetUserInfoRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		JSONObject data = response.getData();
		switch (code) {
		case 0:
			try {
				// getString throws if any of the nine keys is missing, which skips the callback:
				// the stack trace is printed and neither onUserInfoReceived nor onFailure runs.
				String mobile = data.getString("mobile");
				String device_id = data.getString("device_id");
				String social_provider = data.getString("social_provider");
				String username = data.getString("username");
				String user_id = data.getString("user_id");
				String email = data.getString("email");
				String create_at = data
						.getString("create_at");
				String userValidQuestion=data.getString("user_valid_question");
				String userPayPwd=data.getString("user_pay_pwd");
				
				// The callback's parameter order differs from the order the values are read in, so
				// social_provider, which is read third, is passed last.
				request.onUserInfoReceived(username, mobile, device_id, user_id, email, create_at, userValidQuestion,userPayPwd,social_provider);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		// Codes -107 and -117 have their own messages, and other codes use the common error text.
		case -107:
			request.onFailure(code, GalvolinString.network_register_username_exists);
			break;
		case -117:
			request.onFailure(code, GalvolinString.network_email_has_been_bound);
			break;

		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
