package com.galvolin.engine;

import android.app.AlertDialog;
import android.content.Context;

import com.galvolin.utils.TR;

/**
 * Asks before the game is left; confirming finishes the game's activity.
 */
public class ExitPrompt {
	boolean exitRequired;

	/**
	 * Call on the main thread with an activity context, as any AlertDialog needs; cancel only
	 * closes the dialog.
	 */
	public void show(Context context) {
		exitRequired = true;
		ExitDialogClickListener confirm = new ExitDialogClickListener(this);
		new AlertDialog.Builder(context).setTitle(TR.string.tivic_exit_title)
				.setPositiveButton(TR.string.tivic_exit_confirm, confirm)
				.setNegativeButton(TR.string.tivic_exit_cancel, null).create().show();
	}
}
