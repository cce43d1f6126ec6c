/*
 * Handles, on the UI thread, the JSON that page script passes to payResult. It reports ret,
 * orderId and type to the payment manager, then shows msg in the result dialog. The orderId comes
 * from the JSON, not from the activity field.
 */
package com.galvolin.ui.pay;

import android.app.AlertDialog;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.manager.PaymentManager;
import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class PayResultRunnable implements Runnable {

	final PayActivity activity;
	final String message;

	PayResultRunnable(PayActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		// A missing key or malformed text throws JSONException before the manager is called, so
		// nothing is reported, no dialog appears, and only a log line is written.
		try {
			JSONObject jsonObject;
			jsonObject = new JSONObject(message);
			int ret = jsonObject.getInt("ret");
			Debug.w("PayActivity", "ret = " + ret);
			String msg = jsonObject.getString("msg");
			String orderId = jsonObject.getString("orderId");
			String type = jsonObject.getString("type");
			PaymentManager pm = GalvolinPlatform.getInstance()
					.getPaymentManager();
			pm.notifyActivityPayResult(
					ret,
					orderId,
					type);
			AlertDialog.Builder resultAlertDialog;
			resultAlertDialog = activity.buildResultDialog(msg);
			resultAlertDialog.create().show();

		} catch (JSONException e) {
			Debug.w("PayActivity", "payResult throw exception: ");
			Debug.w(e);
		}
	}

}
