/*
 * Turns a server result into a call to the success or failure hook of BindStatusRequest.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class BindStatusResponse implements Response {

	final BindStatusRequest request;

	BindStatusResponse(BindStatusRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result result) {
		int code = result.getCode();
		JSONObject data = result.getData();
		// Code 0 counts as success only if data also holds "mobile". getString throws when that
		// key is absent, and the failure is reported with the fixed code -122 and its common
		// message.
		if (code == 0) {
			try {
				String mobile = data.getString("mobile");
				request.onBindStatusSuccess(mobile);
			} catch (JSONException e) {
				Debug.w(e);
				request.onBindStatusFailed(-122, NetworkUtil.getCommonErrorMessage(-122));
			}
		} else {
			request.onBindStatusFailed(code, //
					NetworkUtil.getCommonErrorMessage(code));
		}
	}
}
