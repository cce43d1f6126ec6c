/*
 * Builds the create-order request for one purchase: it takes the user id and login token from the
 * user info cache, copies product, price, server and game user fields from a
 * PaymentManager.PaymentRequest, and attaches any extra map as JSON. The payment type and request
 * object stay in protected fields for subclasses, and the reply goes to a CreateOrderResponse
 * built around this request.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.utils.Debug;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 
 * 创建订单
 */
public abstract class CreateOrderRequest extends GalvolinRequest {

	protected String paymentType;
	protected PaymentManager.PaymentRequest paymentRequest;

	public CreateOrderRequest(String paymentType, PaymentManager.PaymentRequest request) {
		this.paymentType = paymentType;
		paymentRequest = request;

		// The id and token are read once, here, so a later login change does not alter a request
		// already built.
		String userId = GalvolinController.getInstance().getUserInfoCache().getUserId();
		String loginToken = GalvolinController.getInstance().getUserInfoCache().getLoginToken();

		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/pay/create_order");
		addParam("user_id", userId);
		addParam("login_token", loginToken);
		addParam("product_id", request.getProductId());
		addParam("product_name", request.getProductName());
		addParam("product_description", request.getProductDescription());
		addParam("currency", request.getCurrency());
		// Amounts go out with exactly two decimals, so 12.5f becomes "12.50".
		addParam("amount", formatAmount(request.getAmount()));
		addParam("game_coin_amount", formatAmount(request.getGameCoinAmount()));
		addParam("count", "" + request.getCount());
		addParam("server_id", request.getServerId());
		addParam("game_user_id", request.getGameUserId());
		addParam("game_user_name", request.getGameUsername());

		try {
			// If extraMap is missing, inaccessible or not a HashMap, the exception is logged and
			// the order is still sent, only without extra_data.
			Field field = PaymentManager.PaymentRequest.class.getDeclaredField("extraMap");
			field.setAccessible(true);
			HashMap<String, String> extraMap = (HashMap<String, String>) field.get(request);
			if (extraMap != null) {
				JSONObject extra = new JSONObject(extraMap);
				addParam("extra_data", extra.toString());
			}
		} catch (Exception e) {
			Debug.w("CreateOrderRequest", "Cannot get extraMap field.");
			Debug.w(e);
		}

		if (request.getGameExtra() != null) {
			addParam("game_extra", request.getGameExtra());
		}

		addParam("payment_type", paymentType);
		setResponse(new CreateOrderResponse(this));
	}

	private String formatAmount(float amount) {
		// Locale.US fixes the decimal point, so a comma locale cannot turn "12.50" into "12,50".
		return String.format(Locale.US, "%.2f", amount);
	}

	protected abstract void onCreateOrderFailed(int status, String message);

	protected abstract void onCreateOrderSuccess(String sevengaOrderId, JSONObject params);
}
