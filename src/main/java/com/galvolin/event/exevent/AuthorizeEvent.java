/*
 * An immutable event holding a result code, a platform name, a token and an untyped extra. The
 * receiver must cast the extra to whatever type the sender put there.
 */
package com.galvolin.event.exevent;

public class AuthorizeEvent {
	private final int result;
	private final String platform;
	private final String token;
	private final Object extra;

	public AuthorizeEvent(int result, String platform, String token, Object extra) {
		this.result = result;
		this.platform = platform;
		this.token = token;
		this.extra = extra;
	}

	public int getResult() {
		return result;
	}

	public String getPlatform() {
		return platform;
	}

	public String getToken() {
		return token;
	}

	public Object getExtra() {
		return extra;
	}
}
