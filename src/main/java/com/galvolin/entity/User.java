/*
 * An immutable account value whose fields are set once in the constructor and read back through
 * getters.
 */
package com.galvolin.entity;

import java.util.Map;

/**
 * The logged-in account. A null third-party name marks a native account.
 */
public class User {
	private final String userId;
	private final String displayName;
	private final String token;
	private final String thirdPlatformName;
	private final String thirdPlatformUid;
	private final Map<String, String> extraData;

	/**
	 * No argument is checked, so any of them may be null.
	 */
	public User(String userId, String displayName, String token, String thirdPlatformName,
			String thirdPlatformUid, Map<String, String> extraData) {
		this.userId = userId;
		this.displayName = displayName;
		this.token = token;
		this.thirdPlatformName = thirdPlatformName;
		this.thirdPlatformUid = thirdPlatformUid;
		// The map is stored as passed, not copied, so later changes the caller makes to it show
		// through getExtraData.
		this.extraData = extraData;
	}

	public String getUserId() {
		return userId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getToken() {
		return token;
	}

	public String getThirdPlatformName() {
		return thirdPlatformName;
	}

	public String getThirdPlatformUid() {
		return thirdPlatformUid;
	}

	/** create_at, last_login_at and login_at of the login. */
	public Map<String, String> getExtraData() {
		return extraData;
	}
}
