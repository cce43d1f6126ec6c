/*
 * Holds one message to show as a long toast on the payment activity; as a Runnable it lets the
 * caller choose the thread it runs on.
 */
package com.galvolin.ui.pay;

import android.widget.Toast;

/**
 * Shows a message of the payment page.
 */
class WebPaymentMessageRunnable implements Runnable {

	final WebPaymentActivity activity;
	final String message;

	WebPaymentMessageRunnable(WebPaymentActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
}
