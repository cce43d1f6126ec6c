/*
 * Converts a trade-record reply into TradeRecord objects stored in the request's extras Bundle,
 * then reports them through TradeRecordRequest's onSuccess, or reports an error through onError.
 * The request owns the Bundle and both callbacks; this class only fills and delivers it.
 */
package com.galvolin.network;

import com.galvolin.entity.TradeRecord;
import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles callback for trade record request
 *
 */
class TradeOrderCallback implements Response {

	final TradeRecordRequest request;

	TradeOrderCallback(TradeRecordRequest request) {
		this.request = request;
	}

	@Override
	public void onResponse(Result response) {
		int code = response.getCode();
		JSONObject data = response.getData();

		switch (code) {
		case 0:
			try {
				// A null data object skips parsing, so onSuccess still runs with the Bundle as it
				// already was.
				if (data != null) {
					JSONArray jrecords = data.getJSONArray("trade_order");
					for (int i = 0; i < jrecords.length(); i++) {
						TradeRecord record= new TradeRecord();
						JSONObject jrecord = jrecords.getJSONObject(i);

						// Each field is copied only when its key is present, so a record may carry
						// just some of the ten values.
						if (jrecord.has("amount")) {
							record.setAmount(jrecord.getString("amount"));
						}

						
						// Keys that are absent leave that setter uncalled, so the field keeps
						// whatever TradeRecord starts with.
						if (jrecord.has("finish_at")) {
							record.setFinishAt(jrecord.getString("finish_at"));
						}
						

						if (jrecord.has("count")) {
							record.setCount(jrecord.getString("count"));
						}
						
						if (jrecord.has("product_description")) {
							record.setProductDescription(jrecord.getString("product_description"));
						}
						
						if (jrecord.has("user_id")) {
							record.setUserId(jrecord.getString("user_id"));
						}
						
						if (jrecord.has("sevenga_order_id")) {
							record.setOrderId(jrecord.getString("sevenga_order_id"));
						}
						
						if (jrecord.has("create_at")) {
							record.setCreateAt(jrecord.getString("create_at"));
						}
						
						if (jrecord.has("game_coin_amount")) {
							record.setGameCoinAmount(jrecord.getString("game_coin_amount"));
						}
						
						if (jrecord.has("product_name")) {
							record.setProductName(jrecord.getString("product_name"));
						}
						
						if (jrecord.has("status")) {
							record.setStatus(jrecord.getString("status"));
						}
						
						// Records are keyed by their array position as text, so the third element
						// is stored under "2".
						request.extras.putSerializable(String.valueOf(i),
								record);
					}
				}
				// A JSONException from the array or from any element skips this call. The error is
				// only logged and onError is not called, so the request receives no callback.
				request.onSuccess(request.extras);
			} catch (JSONException e) {
				Debug.w(e);
			}
			break;
		// Code -104 uses the login password message, and any other code gets the common error
		// text.
		case -104:
			request.onError(code, GalvolinString.network_login_password_incorrect);
			break;
		default:
			request.onError(code, NetworkUtil.getCommonErrorMessage(code));
			break;
		}
	}

}
