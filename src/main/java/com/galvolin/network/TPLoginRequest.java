/*
 * Logs in through a third-party account: it sends the provider name tpType, that provider's access
 * token and, when given, the extra account data as one JSON object string. The reply goes to a
 * TPLoginResponseHandler built around this request, and failures reach subclasses as a message
 * only, with no status code.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

import java.util.Map;

import org.json.JSONObject;

/**
 * 
 * 用第三方账号登陆
 * 
 *
 */
public abstract class TPLoginRequest extends GalvolinRequest {

	public TPLoginRequest(String tpType, String accessToken, Map<String, String> accountData) {
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/logintp");
		addParam("tp_name", tpType);
		// The app_id, lang, channel_id and udid added here were already added by the
		// GalvolinRequest constructor, which runs first.
		addParam("app_id", GalvolinController.getInstance().getAppId());
		addParam("lang", GalvolinController.getInstance().getAppLanguage());
		addParam("access_token", accessToken);

		// With null accountData no extra_data parameter is sent at all.
		if (accountData != null)
			addParam("extra_data", new JSONObject(accountData).toString());

		addParam("channel_id", GalvolinController.getInstance().getChannelId());

		addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);

		loadingText = GalvolinString.network_loading_login;
		setResponse(new TPLoginResponseHandler(this));
	}

	protected abstract void onLoginSuccess(String userId, String userName, String loginToken, String tpName, String tpUid);

	protected abstract void onLoginFailed(String errorMessage);

}
