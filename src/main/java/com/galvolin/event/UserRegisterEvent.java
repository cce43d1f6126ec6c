/*
 * An immutable event that carries a single User and no result code.
 */
package com.galvolin.event;

import com.galvolin.entity.User;

public class UserRegisterEvent {
	private final User user;

	public UserRegisterEvent(User user) {
		this.user = user;
	}

	public User getUser() {
		return user;
	}
}
