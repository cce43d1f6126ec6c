package com.galvolin.event.handler;

import com.galvolin.entity.User;
import com.galvolin.event.Handle;
import com.galvolin.event.UserLogoutEvent;

public abstract class UserLogoutHandler implements EventHandler {
	@Handle(UserLogoutEvent.class)
	private void onUserLogoutEvent(UserLogoutEvent event) {
		// Result codes: 0 logged out, 1 no user was logged in or the logout failed.
		switch (event.getResult()) {
		case 0:
			// The user comes from the event; with result 1 no user is passed on.
			onLogoutSuccess(event.getUser());
			break;
		case 1:
			onUserNotLogin();
			break;
		// Any other code is ignored.
		default:
			break;
		}
	}

	protected abstract void onLogoutSuccess(User user);

	protected abstract void onUserNotLogin();
}
