package com.galvolin.ui.origin;

import android.widget.CompoundButton;

/**
 * Switches both password fields between shown and hidden text.
 */
class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterFragment registerFragment;

	PasswordVisibilityListener(RegisterFragment fragment) {
		this.registerFragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
		// 144: visible password text, 129: hidden password text
		if (checked) {
			this.registerFragment.passwordInput.setInputType(144);
			this.registerFragment.confirmPasswordInput.setInputType(144);
		} else {
			this.registerFragment.passwordInput.setInputType(129);
			this.registerFragment.confirmPasswordInput.setInputType(129);
		}
	}
}
