/*
 * An immutable login event pairing a result code with the User; UserLoginHandler passes the user
 * on for code 0.
 */
package com.galvolin.event;

import com.galvolin.entity.User;

public class UserLoginEvent {
	private final int result;
	private final User user;

	public UserLoginEvent(int result, User user) {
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
