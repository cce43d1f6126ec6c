/*
 * Holds the logged-in user in a volatile field and reports logins, registrations and logouts
 * through the controller's event manager. A login replaces the active user and dispatches a login
 * event with result 0. A registration only dispatches a register event and leaves the active user
 * as it was. Logout clears the user and the cached login info before the server answers. It then
 * dispatches a logout event whose result is 0 on success, or 1 on failure or when no one was
 * logged in.
 */
package com.galvolin.engine.controller;

import com.galvolin.entity.User;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.event.UserRegisterEvent;
import com.galvolin.network.LogoutRequest;

import java.util.Map;

/**
 * The logged-in user. The six- and five-value updates are logins, the four- and three-value ones
 * registrations; each tells the handlers.
 */
public class UserSession {
	private volatile User activeUser;

	public User getActiveUser() {
		return activeUser;
	}

	public void resetSession() {
		activeUser = null;
	}

	public void updateSession(String userId, String displayName, String loginToken, String tpName,
			String tpUid, Map<String, String> extra) {
		activeUser = new User(userId, displayName, loginToken, tpName, tpUid, extra);
		dispatch(new UserLoginEvent(0, activeUser));
	}

	public void updateSession(String userId, String displayName, String loginToken, String tpName, String tpUid) {
		updateSession(userId, displayName, loginToken, tpName, tpUid, null);
	}

	public void updateSession(String userId, String displayName, String tpName, String tpUid) {
		dispatch(new UserRegisterEvent(new User(userId, displayName, null, tpName, tpUid, null)));
	}

	public void updateSession(String userId, String displayName, String loginToken) {
		dispatch(new UserRegisterEvent(new User(userId, displayName, loginToken, null, null, null)));
	}

	/** Logs the user out on the server; without a user there is nothing to log out. */
	public void requestLogout() {
		// Read once into a local so that the request and its callbacks keep this user after the
		// field is cleared below.
		final User user = activeUser;
		if (user == null) {
			dispatch(new UserLogoutEvent(1, null));
			return;
		}
		activeUser = null;
		GalvolinController.getInstance().getUserInfoCache().saveLoginInfo("", "", "");
		new LogoutRequest(user.getUserId(), user.getToken()) {
			@Override
			protected void onLogoutSuccess() {
				dispatch(new UserLogoutEvent(0, user));
			}

			@Override
			protected void onLogoutFailed(int status, String message) {
				dispatch(new UserLogoutEvent(1, null));
			}
		}.connect();
	}

	private static void dispatch(Object event) {
		GalvolinController.getInstance().getEventManager().dispatchEvent(event);
	}
}
