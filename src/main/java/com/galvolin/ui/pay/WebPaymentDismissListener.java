/*
 * Negative button of the cancel dialog; it only dismisses the dialog, so the payment page stays
 * open.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class WebPaymentDismissListener implements DialogInterface.OnClickListener {

	final WebPaymentActivity activity;

	WebPaymentDismissListener(WebPaymentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
