/*
 * Confirm button of the retry dialog: it calls launchTokenApp again with the stored intent and
 * url, so the resolve and signature check run afresh and may show the same dialogs again.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;
import android.content.Intent;

class WebPaymentRetryConfirmListener implements DialogInterface.OnClickListener {

	final WebPaymentActivity activity;
	final Intent intent;
	final String url;
	
	WebPaymentRetryConfirmListener(WebPaymentActivity activity, Intent intent, String url) {
		this.activity = activity;
		this.intent = intent;
		this.url = url;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.launchTokenApp(intent, url);
	}
	
}
