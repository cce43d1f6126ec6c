/*
 * Base for a request that logs in again with a stored user id and login token, posting them with
 * the app, language, channel and device identifiers taken from GalvolinController.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

import java.util.Map;

public abstract class LoginWithTokenRequest extends GalvolinRequest {

    public LoginWithTokenRequest(final String user_id, final String login_token) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/usercenter/login_with_token");
        addParam("user_id", user_id);
        addParam("login_token", login_token);
        addParam("app_id", GalvolinController.getInstance().getAppId());
        addParam("lang", GalvolinController.getInstance().getAppLanguage());
        addParam("channel_id", GalvolinController.getInstance().getChannelId());
        addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
        loadingText = GalvolinString.network_loading_login;
        // The handler keeps a reference to this request and calls onSuccess or onError on it once
        // the reply is parsed.
        setResponse(new LoginWithTokenResponseHandler(this));
    }

    protected abstract void onSuccess(String user_id, String display_name, String login_token, String tp_name, String tp_uid, Map<String, String> extra_data);

    protected abstract void onError(int errorCode, String errorMsg);

}
