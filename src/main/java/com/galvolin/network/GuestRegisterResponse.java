/*
 * Turns a guest registration result into a call to the success hook, which receives the user id,
 * login token, display name, a timestamp map and a new-user flag. Otherwise it calls the failure
 * hook with a code and its common message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class GuestRegisterResponse implements Response {

	final GuestRegisterRequest request;

	GuestRegisterResponse(GuestRegisterRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		if (code == 0) {
			try {
				String userId = data.getString("user_id");
				String loginToken = data.getString("login_token");
				String displayName = data.getString("display_name");
				// A missing or non-numeric is_new_user throws, just as a missing string above
				// does. Failure is then reported with -122 rather than as a partial success.
				int isNewUser = data.getInt("is_new_user");
				Map<String, String> param = new HashMap<String, String>();
				// opt returns null for a missing key, so a missing timestamp is stored as the text
				// "null".
				param.put("create_at", "" + data.opt("create_at"));
				param.put("last_login_at", "" + data.opt("last_login_at"));
				param.put("login_at", "" + data.opt("login_at"));
				request.onGuestRegisterSuccess(userId, loginToken, displayName, param, isNewUser == 2);
			} catch (JSONException e) {
				Debug.w(e);
				request.onGuestRegisterFailed(-122,
						NetworkUtil.getCommonErrorMessage(-122));
			}
		} else {
			request.onGuestRegisterFailed(code,NetworkUtil.getCommonErrorMessage(code));
		}
	}
}
