/*
 * Opens the password-reset stage from the login stage's link; the owner's activity must be an
 * OriginalLoginActivity, or the cast throws.
 */
package com.galvolin.ui.origin;

import android.view.View;

class ForgetPasswordClickListener implements View.OnClickListener {
	final LoginFragment owner;

	ForgetPasswordClickListener(LoginFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		OriginalLoginActivity activity = (OriginalLoginActivity) owner.getActivity();
		activity.showStage(activity.forgetPasswordStage, true);
	}
}
