/*
 * On click, switches the hosting activity to its register stage; the cast requires that activity
 * to be an OriginalLoginActivity.
 */
package com.galvolin.ui.origin;

import android.view.View;

class ShowRegisterClickListener implements View.OnClickListener {
	final LoginFragment owner;

	ShowRegisterClickListener(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View view) {
		((OriginalLoginActivity) owner.getActivity()).showRegisterStage();
	}
}
