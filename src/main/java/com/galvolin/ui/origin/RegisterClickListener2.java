package com.galvolin.ui.origin;

import android.view.View;

/**
 * Assumes the host activity is an OriginalLoginActivity; any other host throws ClassCastException.
 */
class RegisterClickListener2 implements View.OnClickListener {
	final LoginFragment owner;

	RegisterClickListener2(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View view) {
		((OriginalLoginActivity) owner.getActivity()).showRegisterStage();
	}
}
