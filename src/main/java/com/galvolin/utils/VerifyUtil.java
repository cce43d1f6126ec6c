package com.galvolin.utils;

/**
 * Input checks. The check* methods return null for a valid value and otherwise the text that
 * tells what is wrong.
 */
public final class VerifyUtil {

	public static boolean notEmpty(String s) {
		return s != null && !s.isEmpty();
	}

	/** 6 to 15 digits. */
	public static String checkMobile(String mobile) {
		// matches needs the whole string to fit, so "+12345678" fails.
		return mobile != null && mobile.matches("\\d{6,15}") ? null : GalvolinString.network_mobile_invalid;
	}

	/** name@domain.tld */
	public static String checkEmail(String email) {
		return email != null && email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? null : GalvolinString.email_format_incorrect;
	}

	/** 4 to 20 letters, digits or underscores, not digits alone. */
	public static String checkUsername(String username) {
		// \w is ASCII letters, digits and underscore. "user_1" passes; "1234" and "abc" fail.
		return username != null && username.matches("\\w{4,20}") && !username.matches("\\d+") ? null
				: GalvolinString.username_format_incorrect;
	}

	/** 6 to 20 characters. */
	public static String checkPassword(String password) {
		// Length counts UTF-16 chars, so a character outside the basic plane counts as two.
		return password != null && password.length() >= 6 && password.length() <= 20 ? null
				: GalvolinString.password_format_incorrect;
	}
}
