/*
 * An immutable share event: a result code and a message, which ShareHandler passes on as the post
 * id.
 */
package com.galvolin.event;

public class ShareEvent {
	private final int result;
	private final String message;

	public ShareEvent(int result, String message) {
		this.result = result;
		this.message = message;
	}

	public int getResult() {
		return result;
	}

	public String getMessage() {
		return message;
	}
}
