/*
 * Maps the server's result code onto ExistsUserRequest's callbacks: 0 passes back the username and
 * mobile that were checked, -107 reports an existing phone, and other codes become a failure with
 * a message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

/**
 * 
 * 检查用户名是否已存在的返回处理
 *
 */
class ExistsUserResponse implements Response {
	//请求回调
	final ExistsUserRequest request;
	final String username;
	final String mobile;

	ExistsUserResponse(ExistsUserRequest request, String username, String mobile) {
		this.request = request;
		this.username = username;
		this.mobile = mobile;
	}

	@Override
	public void onResponse(Result result) {

		int code = result.getCode();

		if (code == 0) {
			request.onCheckPassed(username, mobile);
		} else {
			// -100 and -121 get their own texts; any other nonzero code, for example -6, takes the
			// shared text from NetworkUtil.getCommonErrorMessage.
			switch (code) {
			case -107:
				request.onPhoneExists();
				break;

			case -100:
				request.onCheckFailed(code, GalvolinString.username_format_incorrect);
				break;

			case -121:
				request.onCheckFailed(code, GalvolinString.network_mobile_invalid);
				break;

			default:
				request.onCheckFailed(code, NetworkUtil.getCommonErrorMessage(code));
				break;
			}
		}

	}

}
