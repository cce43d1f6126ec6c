/*
 * On each click, registers a new LoginFinishHandler bound to the owning fragment with the
 * controller's event manager.
 */
package com.galvolin.ui.origin;

import android.view.View;

import com.galvolin.engine.controller.GalvolinController;

class FacebookClickListener implements android.view.View.OnClickListener {
	final LoginFragment owner;

	FacebookClickListener(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View view) {
		GalvolinController.getInstance().getEventManager().registerEventHandler(new LoginFinishHandler(owner));
	}
}
