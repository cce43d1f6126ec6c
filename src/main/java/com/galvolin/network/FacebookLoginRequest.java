/*
 * Builds a Facebook login request from the caller's tp name, access token and optional extra
 * fields. It adds the app id, language, channel id and device udid taken from the
 * GalvolinController singleton, and FacebookLoginResponse later calls one of the two abstract
 * hooks.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

import java.util.Map;

import org.json.JSONObject;

public abstract class FacebookLoginRequest extends GalvolinRequest {

	public FacebookLoginRequest(String tpName, String accessToken, Map<String, String> param) {
		super();
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/tpuser/Facebooklogin");

		addParam("tp_name", tpName);
		addParam("app_id", GalvolinController.getInstance().getAppId());
		addParam("lang", GalvolinController.getInstance().getAppLanguage());
		addParam("access_token", accessToken);
        // When param is null, no extra_data field is sent at all; otherwise the map is serialised
        // as one JSON object string, such as {"a":"1"}.
        if (param != null)
            addParam("extra_data", new JSONObject(param).toString());
		addParam("channel_id", GalvolinController.getInstance().getChannelId());
		addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
		
		loadingText = GalvolinString.network_loading_login;

		setResponse(new FacebookLoginResponse(this));
	}

	protected abstract void onFacebookLoginSuccess(String userId, String displayName, String loginToken, String tp_name, String tp_uid, Map<String, String> param, boolean reg);

	protected abstract void onFacebookLoginFailed(String errorMsg);
}
