package com.galvolin.engine.controller;

import android.content.Context;

class ProgressDialogRunnable implements Runnable{
	final GalvolinController controller;
	final Context context;
	final String message;
	
	ProgressDialogRunnable(GalvolinController c, Context context, String m){
		this.controller = c;
		this.context = context;
		this.message = m;
	}
	
	@Override
	public void run() {
    	// Reuses a live dialog; a dismissed one has been nulled, so a new one is made.
    	if (controller.progressDialog == null) {
    		controller.createProgressDialog(context);
    	}
    	
        controller.progressText.setText(message);
        
        // Shows the dialog via a second main-thread post.
        controller.markProgressDialogReady();
	}
}
