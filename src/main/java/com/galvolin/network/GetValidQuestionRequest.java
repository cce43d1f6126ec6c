/*
 * Requests the list of available security questions without sending any parameters. The request
 * owns the Bundle that GetValidQuestionResponse fills with id-to-question entries before passing
 * it to onValidQuestionsReceived.
 */
package com.galvolin.network;

import android.os.Bundle;

public abstract class GetValidQuestionRequest extends GalvolinRequest {

	Bundle questions;

	public GetValidQuestionRequest() {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/get_valid_question");

		// initialize
		questions = new Bundle();

		// set response callback
		setResponse(new GetValidQuestionResponse(this));
	}

	protected abstract void onValidQuestionsReceived(Bundle questions);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
