/*
 * Keeps the login stage's username clear icon in step with the field. It reads the owner's
 * usernameClear view after every edit, so that view must exist before the text first changes.
 */
package com.galvolin.ui.origin;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the username's clear icon while the field has text.
 */
class UsernameTextWatcher implements TextWatcher {
	final LoginFragment owner;

	UsernameTextWatcher(LoginFragment owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		owner.usernameClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
