/*
 * Cancel button of the retry dialog; it finishes the activity rather than trying the token app
 * again.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class WebPaymentRetryCancelListener implements DialogInterface.OnClickListener {
	
	final WebPaymentActivity activity;

	WebPaymentRetryCancelListener(WebPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
	
}
