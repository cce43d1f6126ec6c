/*
 * Storage contract for the last account. The default methods are aliases over the save and get
 * methods, plus a helper that picks the name to show for the last login.
 */
package com.galvolin.engine.manager;

/**
 * The last login's account data, kept across starts.
 */
public interface UserInfoCache extends Lifecycle {
	void removeKey(String key);

	void saveThirdPartyUser(String username, String userId, String displayName);

	boolean isSaved();

	String getUsername();

	void saveUsername(String username);

	String getMobile();

	void saveMobile(String mobile);

	String getPassword();

	void savePassword(String password);

	String getDisplayName();

	String getUserId();

	String getLoginToken();

	String getThirdPartyUserId();

	String getThirdPartyName();

	void saveLoginInfo(String userId, String displayName, String loginToken);

	default void setMobile(String mobile) {
		saveMobile(mobile);
	}

	default void setUsername(String username) {
		saveUsername(username);
	}

	default void removeMobile(String mobile) {
		// Clears the saved mobile only when it equals the given number; null or a different number
		// leaves it.
		if (mobile != null && mobile.equals(getMobile())) {
			saveMobile("");
		}
	}

	default void saveSnsLoginInfo(String username, String userId, String displayName) {
		saveThirdPartyUser(username, userId, displayName);
	}

	default String getTpName() {
		return getThirdPartyName();
	}

	default String getTpUid() {
		return getThirdPartyUserId();
	}

	/** The name of the last login, or its mobile number when it had no name. */
	default String getLastUsername() {
		String username = getUsername();
		// A null or empty username gives the saved mobile, and when the mobile is null too it
		// gives an empty string, so the result is never null.
		return username == null || username.isEmpty() ? (getMobile() == null ? "" : getMobile()) : username;
	}

	default boolean hasLastUser() {
		// True when either a non-empty username or a non-empty mobile was saved.
		return !getLastUsername().isEmpty();
	}
}
