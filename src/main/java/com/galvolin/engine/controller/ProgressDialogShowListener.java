/*
 * When the progress dialog appears, it either dismisses it at once and clears the pending flag, if
 * a close arrived during PENDING, or sets the state to READY.
 */
package com.galvolin.engine.controller;

import android.content.DialogInterface;

class ProgressDialogShowListener implements DialogInterface.OnShowListener{
	final GalvolinController controller;
	
	ProgressDialogShowListener(GalvolinController controller){
		this.controller = controller;
	}
	
	@Override
	public void onShow(DialogInterface dialog) {
		if(controller.progressDialogPending){
			controller.progressDialogPending = false;
			controller.dismissProgressDialog();
		}else{
			controller.progressState = GalvolinController.ProgressState_READY;
		}
	}
}
