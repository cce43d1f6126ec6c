package com.galvolin.engine.controller;

class DismissProgressDialogRunnable implements Runnable {
	final GalvolinController controller;

	DismissProgressDialogRunnable(GalvolinController c) {
		this.controller = c;
	}

	@Override
	public void run() {
		if (controller.progressDialog != null) {
			controller.progressDialog.dismiss();
		}
	}
}
