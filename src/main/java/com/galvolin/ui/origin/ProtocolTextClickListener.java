/*
 * Opens a dialog with the agreement's title and text from string resources. Its single confirm
 * button has no listener, so pressing it only dismisses the dialog.
 */
package com.galvolin.ui.origin;

import android.app.AlertDialog;
import android.view.View;

import com.galvolin.utils.TR;

/**
 * Shows the user agreement.
 */
class ProtocolTextClickListener implements View.OnClickListener {
	final RegisterFragment owner;

	ProtocolTextClickListener(RegisterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(owner.getActivity()).setTitle(TR.string.tivic_about_title)
				.setMessage(TR.string.tivic_about_content).setPositiveButton(TR.string.tivic_dialog_confirm, null)
				.create().show();
	}
}
