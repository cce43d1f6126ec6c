/*
 * Dismisses the controller's shared progress dialog when run, if one has been created.
 */
package com.galvolin.engine.controller;

class DismissProgressDialogRunnable implements Runnable {
	final GalvolinController controller;

	DismissProgressDialogRunnable(GalvolinController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		if (controller.progressDialog != null) {
			controller.progressDialog.dismiss();
		}
	}
}
