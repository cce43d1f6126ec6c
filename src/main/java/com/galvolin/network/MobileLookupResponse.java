/*
 * Extracts the mobile, password and integer status from a successful lookup and passes them to the
 * success hook. A nonzero code, or any of the three fields missing, goes to the failure hook
 * instead.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class MobileLookupResponse implements Response {

	final MobileLookupRequest request;

	MobileLookupResponse(MobileLookupRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		Debug.d("result", "code " + code);
		JSONObject data = result.getData();
		if (code == 0) {
			try {
				String mobile = data.getString("mobile");
				String password = data.getString("password");
				int status = data.getInt("status");
				Debug.d("result", "code " + code);
				request.onMobileLookupSuccess(mobile, password,status);
			} catch (JSONException e) {
				Debug.w(e);
				// Parse failures reuse code -122 and its common message, matching the other
				// response classes.
				request.onMobileLookupFailed(-122, NetworkUtil.getCommonErrorMessage(-122));
			}
		} else {
			request.onMobileLookupFailed(code, //
					NetworkUtil.getCommonErrorMessage(code));
		}
	}
}
