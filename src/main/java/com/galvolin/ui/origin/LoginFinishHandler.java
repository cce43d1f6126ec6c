/*
 * Reacts to a user login result for a login fragment. Only success does anything: it ends the
 * fragment's login through finishLogin(false). Failures, third-party failures and cancellation are
 * ignored.
 */
package com.galvolin.ui.origin;

import com.galvolin.entity.User;
import com.galvolin.event.handler.UserLoginHandler;

class LoginFinishHandler extends UserLoginHandler {
	final LoginFragment owner;
	
	LoginFinishHandler(LoginFragment owner) {
		this.owner = owner;
	}
	@Override
	protected void onLoginFailed() {
	}

	@Override
	protected void onLoginSuccess(User user) {
		this.owner.finishLogin(false);
	}

	@Override
	protected void onTPLoginFailed(String error) {
	}

	@Override
	protected void onUserCancel() {
	}
}
