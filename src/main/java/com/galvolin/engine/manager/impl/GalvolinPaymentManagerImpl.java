/*
 * Creates an order on the server and then opens PayActivity to pay it. doPay sends a
 * GalvolinCreateOrderRequest, requestGalvolinPay starts the pay screen with the active user id,
 * order id and screen orientation, and notifyActivityPayResult maps the screen's result code onto
 * the base class's notify methods. Any failure while building or starting the pay screen is
 * reported as a failed payment.
 */
package com.galvolin.engine.manager.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.manager.PaymentManager;
import com.galvolin.ui.pay.PayActivity;
import com.galvolin.utils.Debug;

@SuppressLint("JavascriptInterface")
public class GalvolinPaymentManagerImpl extends AbstractPaymentManager {

	private final static String TAG = "GalvolinPaymentManager";
	/**
	 * Result codes from the pay screen; 3 is not among them, and any value other than these four
	 * falls through notifyActivityPayResult with no call.
	 */
	public static final int GALVOLIN_RESPONSE_RESULT_OK = 0;
	public static final int GALVOLIN_RESPONSE_RESULT_FAILED = 1;
	public static final int GALVOLIN_RESPONSE_RESULT_CANCELED = 2;
	public static final int GALVOLIN_RESPONSE_RESULT_PROCESSING = 4;
	private static final String ALI_PLATFORM_NAME = "galvolin";
	Context mContext;

	public GalvolinPaymentManagerImpl(Context context) {
		mContext = context;
	}

	@Override
	protected void doPay(PaymentManager.PaymentRequest request) {
		// The same request object fills both request arguments of the order request.
		new GalvolinCreateOrderRequest(this, ALI_PLATFORM_NAME, request, request)
				.connect();
	}

	@Override
	public void notifyActivityPayResult(int resultState, String orderId,
			String result) {
		if (resultState == GALVOLIN_RESPONSE_RESULT_OK) {
			// Success and processing both call checkPurchase before notifying, so the order's
			// server state is queried; failure and cancel are only reported.
			this.checkPurchase(orderId);
			this.notifyPaySuccess(orderId, result);
		} else if (resultState == GALVOLIN_RESPONSE_RESULT_FAILED) {
			Debug.w(TAG, "onActivityResult returns result failed. orderId = "
					+ orderId);
			this.notifyPayFailed(orderId, result);
		} else if (resultState == GALVOLIN_RESPONSE_RESULT_PROCESSING) {
			Debug.w(TAG,
					"onActivityResult returns result processing. orderId = "
							+ orderId);
			this.checkPurchase(orderId);
			this.notifyPayProcessing(orderId, result);
		} else if (resultState == GALVOLIN_RESPONSE_RESULT_CANCELED) {
			Debug.w(TAG, "onActivityResult returns result canceled. orderId = "
					+ orderId);
			this.notifyCancelPay(orderId, result);
		}
	}

	public void requestGalvolinPay(PaymentManager.PaymentRequest request, String orderId) {
		try {

			// An exception on any step, such as a NullPointerException when there is no active
			// user, ends in notifyPayFailed with a null result instead of opening the screen.
			Intent pay = new Intent(mContext, PayActivity.class);

			pay.putExtra("userId", GalvolinController
					.getInstance().getUserSession().getActiveUser().getUserId());
			pay.putExtra("orderId", orderId);
			pay.putExtra("screen_orientation", GalvolinController.getInstance()
					.getScreenOrientation());

			mContext.startActivity(pay);
		} catch (Exception e) {
			Debug.w(TAG,
					"requestGalvolinPay throws Exception " + " , orderId = "
							+ orderId + " , notifyPayFailed");
			Debug.w(e);
			this.notifyPayFailed(orderId, null);
		}
	}
}
