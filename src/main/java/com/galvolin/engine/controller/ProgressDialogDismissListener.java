/*
 * On dismiss, resets the progress state to NOT_SHOWING and drops the dialog, so the next
 * showProgressDialog builds a new one.
 */
package com.galvolin.engine.controller;

import android.content.DialogInterface;

class ProgressDialogDismissListener implements DialogInterface.OnDismissListener{
	final GalvolinController controller;
	
	ProgressDialogDismissListener(GalvolinController controller){ this.controller = controller; }
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		controller.progressState = GalvolinController.ProgressState_NOT_SHOWING;
        controller.progressDialog = null;
	}
}
