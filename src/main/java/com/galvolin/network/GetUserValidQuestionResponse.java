package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle response for get user valid question request
 *
 */
class GetUserValidQuestionResponse implements Response {

	final GetUserValidQuestionRequest request;

	GetUserValidQuestionResponse(GetUserValidQuestionRequest request) {
		this.request = request;
	}

	/**
	 * A missing "id" or "question" key is reported as a failure with code -122. Codes -107 and
	 * -117 reuse the register and email messages.
	 */
	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		JSONObject data = response.getData();
		switch (code) {
		case 0:
			try {
				String qid = data.getString("id");
				String question = data.getString("question");
				request.onValidQuestionReceived(qid, question);
			} catch (JSONException e) {
				Debug.w(e);
				request.onFailure(-122, NetworkUtil.getCommonErrorMessage(-122));
			}
			break;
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
