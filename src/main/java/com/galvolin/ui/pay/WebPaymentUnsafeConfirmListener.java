/*
 * Confirm button of the dialog from buildUnsafeDialog: it passes the download URL to showMessage
 * and then opens the retry dialog for the same intent and url, where confirming runs the signature
 * check again.
 */
package com.galvolin.ui.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

class WebPaymentUnsafeConfirmListener implements DialogInterface.OnClickListener {

	final WebPaymentActivity activity;
	final String downloadUrl;
	final Intent intent;
	final String url;

	WebPaymentUnsafeConfirmListener(WebPaymentActivity activity, String downloadUrl, Intent intent, String url) {
		this.activity = activity;
		this.downloadUrl = downloadUrl;
		this.intent = intent;
		this.url = url;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showMessage(downloadUrl);
		AlertDialog.Builder retryDialogBuilder = activity.buildRetryDialog(intent,
				url);
		retryDialogBuilder.create().show();
	}
	
}
