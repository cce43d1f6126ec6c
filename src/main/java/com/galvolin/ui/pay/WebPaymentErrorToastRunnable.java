/*
 * Posted to the main thread when the page request fails: it shows the error message in a long
 * toast and then finishes the activity.
 */
package com.galvolin.ui.pay;

import android.widget.Toast;

class WebPaymentErrorToastRunnable implements Runnable {
	
	final WebPaymentPageRequest pageRequest;
	final String message;
	
	WebPaymentErrorToastRunnable(WebPaymentPageRequest pageRequest, String message) {
		this.pageRequest = pageRequest;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(pageRequest.activity, message,
				Toast.LENGTH_LONG).show();
		pageRequest.activity.finish();
	}
	
}
