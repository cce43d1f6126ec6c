/*
 * Runs on the UI thread after page script calls closeDialog: it reports the activity's orderId to
 * the payment manager as failed, with a null type, and then finishes the activity.
 */
package com.galvolin.ui.pay;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.manager.impl.GalvolinPaymentManagerImpl;
import com.galvolin.manager.PaymentManager;
import com.galvolin.utils.Debug;

class PayCloseRunnable implements Runnable {
	
	final PayActivity activity;
	
	PayCloseRunnable(PayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Debug.w("PayActivity", "closeDialog");
		PaymentManager pm = GalvolinPlatform
				.getInstance().getPaymentManager();
		pm.notifyActivityPayResult(
				GalvolinPaymentManagerImpl.GALVOLIN_RESPONSE_RESULT_FAILED,
				activity.orderId,
				null);

		activity.finish();

	}

}
