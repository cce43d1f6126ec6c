/*
 * Main-thread task posted by finishSafely; it logs a warning and finishes the activity.
 */
package com.galvolin.ui.pay;

import com.galvolin.utils.Debug;

class WebPaymentSafeFinishRunnable implements Runnable {
	
	final WebPaymentActivity activity;
	
	WebPaymentSafeFinishRunnable(WebPaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Debug.w("WebPaymentActivity",
				"safe finish");
		activity.finish();
	}
}
