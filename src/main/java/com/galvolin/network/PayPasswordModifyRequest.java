/*
 * Builds a pay-password change call for a user. It passes the user id, token and both passwords to
 * PayPasswordModifyResponse for the success callback.
 */
package com.galvolin.network;

import com.galvolin.utils.HashUtils;
import com.galvolin.utils.GalvolinString;

public abstract class PayPasswordModifyRequest extends GalvolinRequest {

	public PayPasswordModifyRequest(String user_id, String login_token, String ori_password, String new_password) {

		// set request address
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/paypwd_modify");

		// set parameters
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		// The old pay password is hashed with HashUtils.hash before sending, while the new one is
		// sent as given. The values stored for the callback are the unhashed inputs.
		addParam("ori_password", HashUtils.hash(ori_password));
		addParam("new_password", new_password);

		// set loading text
		loadingText = GalvolinString.network_loading_login;

		// set response callback
		setResponse(new PayPasswordModifyResponse(this, user_id, login_token, ori_password, new_password));
	}

	protected abstract void onPayPasswordModified(String user_id, String login_token, String ori_password, String new_password);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
