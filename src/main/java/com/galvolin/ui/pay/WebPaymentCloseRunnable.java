/*
 * UI-thread work for closeDialog from page script: it logs, then finishes the activity without
 * reporting any result.
 */
package com.galvolin.ui.pay;

import com.galvolin.utils.Debug;

class WebPaymentCloseRunnable implements Runnable {
	
	final WebPaymentActivity activity;
	
	WebPaymentCloseRunnable(WebPaymentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Debug.d("WebPaymentActivity", "close dialog");
		activity.finish();
	}

}
