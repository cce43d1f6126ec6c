/*
 * Builds a call that asks for the security question set on one account, using the user id and
 * login token. The reply is routed to onValidQuestionReceived as a question id and its text.
 */
package com.galvolin.network;

public abstract class GetUserValidQuestionRequest extends GalvolinRequest {

	public GetUserValidQuestionRequest(String user_id, String login_token) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/get_user_valid_question");

		// set params
		addParam("user_id", user_id);
		addParam("login_token", login_token);

		// set response callback
		setResponse(new GetUserValidQuestionResponse(this));

	}

	protected abstract void onValidQuestionReceived(String qid, String question);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
