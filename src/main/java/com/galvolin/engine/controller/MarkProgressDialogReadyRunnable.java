package com.galvolin.engine.controller;

/**
 * Shows the prepared dialog; its show listener then marks it ready.
 */
class MarkProgressDialogReadyRunnable implements Runnable {
	final GalvolinController controller;

	MarkProgressDialogReadyRunnable(GalvolinController controller) {
		this.controller = controller;
	}

	@Override
	public void run() {
		// progressDialog must already be set when this runs, or show throws.
		controller.progressDialog.show();
	}
}
