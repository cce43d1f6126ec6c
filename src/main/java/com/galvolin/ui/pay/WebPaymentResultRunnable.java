/*
 * Handles, on the UI thread, the JSON passed to payResult. It reads ret, msg and orderId, starts
 * the purchase check for that orderId with the activity's paymentRequest, and shows msg in the
 * result dialog. ret is only logged and does not gate the check. A missing key or bad JSON is
 * logged, and then neither the check nor the dialog happens.
 */
package com.galvolin.ui.pay;

import android.app.AlertDialog;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class WebPaymentResultRunnable implements Runnable {
	
	final WebPaymentActivity activity;
	final String message;

	WebPaymentResultRunnable(WebPaymentActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
	
	@Override
	public void run() {
		try {
			JSONObject jsonObject;
			jsonObject = new JSONObject(message);
			int ret = jsonObject.getInt("ret");
			Debug.w("WebPaymentActivity", "ret = " + ret);
			String msg = jsonObject.getString("msg");
			String orderId = jsonObject.getString("orderId");
			activity.startPaymentRequest(orderId, activity.paymentRequest);
			AlertDialog.Builder resultAlertDialog;
			resultAlertDialog = activity.buildResultDialog(msg);
			resultAlertDialog.create().show();

		} catch (JSONException e) {
			Debug.w("WebPaymentActivity",
					"payResult throw exception: ");
			Debug.w(e);
		}
	}

}
