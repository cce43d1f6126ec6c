/*
 * Builds a product-list call to a URL chosen by the caller instead of the base URL. It combines
 * app, channel, language and device data from GalvolinController, the cached user id and token,
 * and the game server and character details of a PaymentManager.PaymentRequest. The action
 * parameter is fixed to requestProducts.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.utils.GalvolinString;

public abstract class RequestProductsRequest extends GalvolinRequest {

	public RequestProductsRequest(String url, PaymentManager.PaymentRequest request) {

		setRequestAddress(url);

		String user_id = GalvolinController.getInstance().getUserInfoCache().getUserId();
		String login_token = GalvolinController.getInstance().getUserInfoCache().getLoginToken();

		addParam("app_id", GalvolinController.getInstance().getAppId());
		addParam("lang", GalvolinController.getInstance().getAppLanguage());
		addParam("channel_id", GalvolinController.getInstance().getChannelId());
		addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
		addParam("user_id", user_id);
		addParam("login_token", login_token);
		addParam("game_server_id", request.getServerId());
		addParam("game_server_name", request.getServerName());
		addParam("game_user_id", request.getGameUserId());
		addParam("game_user_name", request.getGameUsername());
		addParam("action", "requestProducts");

		// game_extra is sent only when the payment request has one, so this parameter is left out
		// entirely when it is null.
		if (request.getGameExtra() != null) {
			addParam("game_extra", request.getGameExtra());
		}

		// set loading text
		loadingText = GalvolinString.network_loading_login;
		// set response callback
		setResponse(new RequestProductsResponse(this));

	}

	protected abstract void onProductsReceived(String json);

	protected abstract void onFailure(int errorCode, String errorMsg);

}
