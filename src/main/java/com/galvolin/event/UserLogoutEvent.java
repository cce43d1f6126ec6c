/*
 * An immutable logout event pairing a result code with the User; UserLogoutHandler passes the user
 * on for code 0.
 */
package com.galvolin.event;

import com.galvolin.entity.User;

public class UserLogoutEvent {
	private final int result;
	private final User user;

	public UserLogoutEvent(int result, User user) {
		this.result = result;
		this.user = user;
	}

	public int getResult() {
		return result;
	}

	public User getUser() {
		return user;
	}
}
