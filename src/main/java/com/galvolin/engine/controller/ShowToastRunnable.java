package com.galvolin.engine.controller;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	final GalvolinController controller;
	final String message;

	ShowToastRunnable(GalvolinController controller, String message) {
		this.controller = controller;
		this.message = message;
	}

	@Override
	public void run() {
		// One toast at a time: a new message replaces the one showing.
		if (controller.toast != null) {
			controller.toast.cancel();
		}
		// Built with the application context, so the toast keeps no activity alive.
		controller.toast = Toast.makeText(controller.getApplicationContext(), message, Toast.LENGTH_SHORT);
		controller.toast.show();
	}
}
