/*
 * Button of the result dialog; it finishes the activity, because PayResultRunnable reported the
 * result before showing that dialog.
 */
package com.galvolin.ui.pay;

import android.content.DialogInterface;

class PayExitListener implements DialogInterface.OnClickListener {
	
	final PayActivity activity;
	
	PayExitListener(PayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
