/*
 * Dialog button handler that finishes the controller's activity context, but only if the linked
 * ExitPrompt's exitRequired flag is set when the button is clicked.
 */
package com.galvolin.engine;

import android.content.DialogInterface;

import com.galvolin.engine.controller.GalvolinController;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final ExitPrompt exitPrompt;

	ExitDialogClickListener(ExitPrompt exitPrompt) {
		this.exitPrompt = exitPrompt;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (exitPrompt.exitRequired) {
			GalvolinController.getInstance().requestExitContext();
		}
	}
}
