/*
 * Makes a click on its view run the owning fragment's attemptLogin.
 */
package com.galvolin.ui.origin;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
	final LoginFragment owner;

	LoginClickListener(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View view) {
		owner.attemptLogin();
	}
}
