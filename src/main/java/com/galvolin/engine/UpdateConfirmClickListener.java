package com.galvolin.engine;

import android.content.DialogInterface;

/**
 * Gives up the failed version check: init completes with -1.
 */
class UpdateConfirmClickListener implements DialogInterface.OnClickListener {
	final UpdateDialogRunnable updateDialog;

	UpdateConfirmClickListener(UpdateDialogRunnable dialogRunnable) {
		updateDialog = dialogRunnable;
	}

	/**
	 * Which button was pressed is not checked: any click gives -1.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		GalvolinPlatform.callback.onPlatformInitComplete(-1);
	}
}
