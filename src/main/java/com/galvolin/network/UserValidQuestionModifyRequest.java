/*
 * Builds a call that replaces an account's security question. It sends the user id and token, the
 * current question id and answer, and the new question id and answer, then hands the reply to
 * UserValidQuestionModifyResponse.
 */
package com.galvolin.network;

public abstract class UserValidQuestionModifyRequest extends GalvolinRequest {

	public UserValidQuestionModifyRequest(String user_id, String login_token, String old_question_id, String old_answer, String new_question_id, String new_answer) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/user_valid_question_modify");

		// set parameter
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		addParam("old_question_id", old_question_id);
		addParam("old_answer", old_answer);
		addParam("new_question_id", new_question_id);
		addParam("new_answer", new_answer);

		// set response callback
		setResponse(new UserValidQuestionModifyResponse(this));

	}

	protected abstract void onValidQuestionModified();

	protected abstract void onFailure(int errorCode, String errorMsg);

}
