/*
 * Reports an order's outcome to the server by order id and status code, with optional extra
 * parameters and the active user's id, and runs without a progress dialog.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.utils.GalvolinString;

import java.util.Map;

/**
 * 
 * 更新订单信息  
 *
 */
public abstract class UpdateOrderRequest extends GalvolinRequest {
	public static final int FAILED = 1;
	public static final int CANCEL = 2;
	/**
	 * Sent as decimal text, so SUCCESS goes out as "3".
	 */
	public static final int SUCCESS = 3;

	public UpdateOrderRequest(String orderId, int status) {
		this(orderId, status, null);
	}
	
	public UpdateOrderRequest(String orderId, int status, Map<String, String> others) {
		setRequestAddress(NetworkUtil.getBaseUrl() + "/api/pay/update_order");
		addParam("sevenga_order_id", orderId);
		addParam("status", "" + status);
		
		// Extra entries are added before user_id, app_id, channel_id and udid, in the map's own
		// iteration order.
		if(others != null){
			for(Map.Entry<String, String> entry : others.entrySet()){
				addParam(entry.getKey(), entry.getValue());
			}
		}
		
		// With the flag false, startProcessing shows no dialog and finish closes none, so the
		// payment text set below appears only if enableProgressDialog(true) is called before
		// processing.
		showProgressDialog = false;

		User user = GalvolinController.getInstance().getUserSession().getActiveUser();

		// Without an active user the id is sent as "-1".
		addParam("user_id", (user == null ? "-1" : user.getUserId()));
		addParam("app_id", GalvolinController.getInstance().getAppId());
		addParam("channel_id", GalvolinController.getInstance().getChannelId());

		addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);

		loadingText = GalvolinString.network_loading_pay;
		setResponse(new UpdateOrderResponse(this));
	}

	protected abstract void onUpdateOrderSuccess();

	protected abstract void onUpdateOrderFailed(int status, String message);
}
