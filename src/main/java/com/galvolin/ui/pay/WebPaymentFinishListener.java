/*
 * Confirm button of the cancel dialog; it finishes the activity directly, and no result reaches
 * any payment manager.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class WebPaymentFinishListener implements DialogInterface.OnClickListener {

	final WebPaymentActivity activity;

	WebPaymentFinishListener(WebPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
