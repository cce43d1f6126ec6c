/*
 * Shows or masks both password fields of the register fragment as the toggle changes. Checked sets
 * the visible-password variation; unchecked sets the text class plus the password variation.
 */
package com.galvolin.ui.origin;

import android.text.InputType;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterFragment registerFragment;

	PasswordVisibilityListener(RegisterFragment fragment) {
		this.registerFragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
		if (checked) {
			// Both fields change together, so the password and its confirmation always share one
			// visibility.
			this.registerFragment.passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			this.registerFragment.confirmPasswordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			this.registerFragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			this.registerFragment.confirmPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}
