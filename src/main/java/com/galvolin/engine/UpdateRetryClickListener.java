/*
 * Retry handler for the update dialog: it calls check again on the platform held by the dialog's
 * runnable.
 */
package com.galvolin.engine;

import android.content.DialogInterface;

class UpdateRetryClickListener implements DialogInterface.OnClickListener{
	final UpdateDialogRunnable updateDialog;
	UpdateRetryClickListener(UpdateDialogRunnable dialogRunnable){
		updateDialog=dialogRunnable;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.updateDialog.platform.check();	
	}

}
