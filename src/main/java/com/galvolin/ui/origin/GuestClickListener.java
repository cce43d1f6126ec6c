/*
 * Makes a click on its view start a guest login through the owning fragment's guestLogin.
 */
package com.galvolin.ui.origin;

import android.view.View;

class GuestClickListener implements android.view.View.OnClickListener {
	final LoginFragment owner;

	GuestClickListener(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View view) {
		owner.guestLogin();
	}
}
