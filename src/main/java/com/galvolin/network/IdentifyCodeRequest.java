/*
 * Asks the server to send an identify code to the given mobile number while showing the identify
 * loading text. IdentifyCodeResponse calls onIdentifyCodeSent on code 0 and onIdentifyCodeFailed
 * otherwise.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

public abstract class IdentifyCodeRequest extends GalvolinRequest {

	public IdentifyCodeRequest(String mobile) {
		super();

		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/get_identify_code");

		addParam("mobile", mobile);

		loadingText = GalvolinString.network_loading_identify;

		setResponse(new IdentifyCodeResponse(this));
	}
	
	// 验证码发送成功

	protected abstract void onIdentifyCodeSent();

	// 发送失败
	protected abstract void onIdentifyCodeFailed(int code, String message);

}
