/*
 * Reads the questions array of a successful reply into the request's Bundle, keyed by each
 * question's id, then passes that Bundle to onValidQuestionsReceived.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handle response for get valid question request
 *
 */
class GetValidQuestionResponse implements Response {

	final GetValidQuestionRequest request;

	GetValidQuestionResponse(GetValidQuestionRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {

		int code = response.getCode();
		JSONObject data = response.getData();

		switch (code) {
		case 0:
			try {
				JSONArray jquestions = data.getJSONArray("questions");
				for (int i = 0; i < jquestions.length(); i++) {
					JSONObject jquestion = jquestions.getJSONObject(i);
					String key = jquestion.getString("id");
					String value = jquestion.getString("question");
					// A repeated id overwrites the earlier entry, so the Bundle keeps the last
					// question seen for that id.
					request.questions.putString(key, value);
				}
			} catch (JSONException e) {
				Debug.w(e);
			}
			// This runs after the try block, so a parse error still delivers the Bundle. In that
			// case it holds only the entries added before the failing element, which may be none.
			request.onValidQuestionsReceived(request.questions);
			break;
		case -104:
			request.onFailure(code, GalvolinString.network_login_password_incorrect);
			break;
		default:
			request.onFailure(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}

	}

}
