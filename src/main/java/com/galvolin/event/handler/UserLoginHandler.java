/*
 * Splits a UserLoginEvent into success, cancel and failure callbacks by result code, handing the
 * event's user only to onLoginSuccess. The dispatcher is private and reached through @Handle, and
 * any code other than 0, 1 or 2 calls nothing.
 */
package com.galvolin.event.handler;

import com.galvolin.entity.User;
import com.galvolin.event.Handle;
import com.galvolin.event.UserLoginEvent;

public abstract class UserLoginHandler implements EventHandler {
	@Handle(UserLoginEvent.class)
	private void onUserLoginEvent(UserLoginEvent event) {
		// Result codes: 0 success, 1 cancelled by the user, 2 failed.
		switch (event.getResult()) {
		case 0:
			onLoginSuccess(event.getUser());
			break;
		case 1:
			onUserCancel();
			break;
		case 2:
			onLoginFailed();
			break;
		default:
			break;
		}
	}

	protected abstract void onLoginSuccess(User user);

	protected abstract void onUserCancel();

	protected abstract void onLoginFailed();

	protected abstract void onTPLoginFailed(String error);
}
