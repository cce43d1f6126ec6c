/*
 * Main-thread step of showProgressDialog: creates the dialog on first use, sets its text, then
 * posts markProgressDialogReady.
 */
package com.galvolin.engine.controller;

import android.content.Context;

class ProgressDialogRunnable implements Runnable{
	final GalvolinController controller;
	final Context context;
	final String message;
	
	ProgressDialogRunnable(GalvolinController controller, Context context, String message){
		this.controller = controller;
		this.context = context;
		this.message = message;
	}
	
	@Override
	public void run() {
    	// An existing dialog keeps the context it was built with, even if a different context was
    	// passed this time.
    	if (controller.progressDialog == null) {
    		controller.createProgressDialog(context);
    	}
    	
        controller.progressText.setText(message);
        
        controller.markProgressDialogReady();
	}
}
