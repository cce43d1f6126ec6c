/*
 * Validates the register form on each button click and, only if every check passes, sends a
 * RegisterSubmitRequest with the username and password.
 */
package com.galvolin.ui.origin;

import android.view.View;

class RegisterClickListener implements View.OnClickListener {
	final RegisterFragment registerFragment;

	RegisterClickListener(RegisterFragment fragment) {
		this.registerFragment = fragment;
	}

	@Override
	public void onClick(View button) {
		String username = this.registerFragment.usernameInput.getText().toString();
		String password = this.registerFragment.passwordInput.getText().toString();
		String confirmPassword = this.registerFragment.confirmPasswordInput.getText().toString();
		// Checks run in order (username, password, confirmation) and stop at the first failure, so
		// at most one field shows its alert per click. The rules themselves live in the fragment.
		if (!this.registerFragment.isValidUsername(username)) {
			this.registerFragment.usernameInput.showAlert();
		} else if (!this.registerFragment.isValidPassword(password)) {
			this.registerFragment.passwordInput.showAlert();
		} else if (!this.registerFragment.isPasswordConfirmed(password, confirmPassword)) {
			this.registerFragment.confirmPasswordInput.showAlert();
		} else {
			new RegisterSubmitRequest(this, username, password).connect();
		}
	}
}
