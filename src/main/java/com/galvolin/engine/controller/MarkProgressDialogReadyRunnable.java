package com.galvolin.engine.controller;

/**
 * Shows the prepared dialog; its show listener then marks it ready.
 */
class MarkProgressDialogReadyRunnable implements Runnable {
	final GalvolinController controller;

	MarkProgressDialogReadyRunnable(GalvolinController c) {
		this.controller = c;
	}

	@Override
	public void run() {
		controller.progressDialog.show();
	}
}
