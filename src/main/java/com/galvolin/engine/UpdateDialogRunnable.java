/*
 * Builds and shows an alert with the given title and message. Its positive button runs the check
 * again through UpdateRetryClickListener, and its negative button goes to
 * UpdateConfirmClickListener.
 */
package com.galvolin.engine;

import android.app.AlertDialog;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.TR;

class UpdateDialogRunnable implements Runnable {
	final GalvolinPlatform platform;
	final String title;
	final String message;
	
	
	UpdateDialogRunnable(GalvolinPlatform platform,String title,String message){
		this.platform = platform;
		this.title=title;
		this.message=message;
	}
	
	@Override
	public void run() {
		
		
		// getContext throws if the soft-referenced context has been cleared, so no dialog is shown
		// in that case.
		AlertDialog.Builder builder = new AlertDialog.Builder(
				GalvolinController.getInstance().getContext());
	
			builder.setTitle(title);
		
		// Both listeners get this runnable so they can reach its platform.
		builder.setMessage(message)
				
				.setPositiveButton(

				TR.string.tivic_update_retry,
				new UpdateRetryClickListener(this)
						
						).setNegativeButton(TR.string.tivic_update_confirm,
						
						new UpdateConfirmClickListener(this)
						)
				.create().show();
	
	}

	
}
