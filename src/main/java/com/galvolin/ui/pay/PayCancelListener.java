/*
 * Negative button of the cancel-order dialog: it only dismisses the dialog, so the page stays open
 * and nothing is reported.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class PayCancelListener implements DialogInterface.OnClickListener {

	final PayActivity activity;
	
	PayCancelListener(PayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
