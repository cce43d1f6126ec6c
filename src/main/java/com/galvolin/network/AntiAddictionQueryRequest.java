/*
 * Builds a request to the anti-addiction query endpoint for a given user id and login token, and
 * hands the reply to an AntiAddictionQueryResponse built around this request. Subclasses decide
 * what happens on success, on a failed query and on an error, the last two each receiving a status
 * and a message.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

/**
 * 
 * 防沉迷查询
 */
public abstract class AntiAddictionQueryRequest extends GalvolinRequest {

	/**
	 * Repeats the app, channel and udid parameters already added by the superclass. The result
	 * goes through AntiAddictionQueryResponse.
	 */
	public AntiAddictionQueryRequest(String userId, String loginToken) {
		setRequestAddress(NetworkUtil.getBaseUrl() + "/mobile/usercenter/antiaddiction_query");
		addParam("app_id", GalvolinController.getInstance().getAppId());
		addParam("channel_id", GalvolinController.getInstance().getChannelId());
		addParam("user_id", userId);
		addParam("login_token", loginToken);
		addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
		// Uses the login loading text instead of the generic default from GalvolinRequest.
		loadingText = GalvolinString.network_loading_login;
		setResponse(new AntiAddictionQueryResponse(this));
	}

	protected abstract void onQuerySuccess();

	protected abstract void onQueryFailed(int status, String message);
	
	protected abstract void onQueryError(int status, String message);
}
