/*
 * Starts Google sign-in from the owning fragment's activity, after first registering a
 * LoginFinishHandler for that fragment with the controller's event manager.
 */
package com.galvolin.ui.origin;

import android.view.View;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.impl.UserManagerImpl;
import com.galvolin.utils.Debug;

class GoogleClickListener implements android.view.View.OnClickListener {
	final LoginFragment owner;

	GoogleClickListener(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View view) {
		// Any exception from these steps is logged, and the click otherwise has no effect.
		try {
			GalvolinController.getInstance().getEventManager().registerEventHandler(new LoginFinishHandler(owner));
			// If the user manager is of another type, this cast throws ClassCastException, which
			// the catch below logs.
			UserManagerImpl userManager = (UserManagerImpl) GalvolinPlatform.getInstance().getUserManager();
			userManager.getGoogleSignInHelper().startSignIn(owner.getActivity());
		} catch (Exception e) {
			Debug.e(e.toString());
		}
	}
}
