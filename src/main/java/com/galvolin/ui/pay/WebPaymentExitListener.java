/*
 * Cancel button of the dialog from buildUnsafeDialog; it finishes the activity instead of retrying
 * the app launch.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class WebPaymentExitListener implements DialogInterface.OnClickListener {

	final WebPaymentActivity activity;

	WebPaymentExitListener(WebPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
