/*
 * Makes the register form's return button act like back, which for this fragment shows the login
 * stage.
 */
package com.galvolin.ui.origin;

import android.view.View;

class ReturnClickListener implements View.OnClickListener {
	final RegisterFragment registerFragment;

	ReturnClickListener(RegisterFragment fragment) {
		this.registerFragment = fragment;
	}

	@Override
	public void onClick(View button) {
		this.registerFragment.onBack();
	}
}
