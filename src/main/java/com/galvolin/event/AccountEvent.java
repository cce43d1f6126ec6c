/*
 * An immutable event object holding a single integer result, read through getResult.
 */
package com.galvolin.event;

public class AccountEvent {
	private final int result;

	public AccountEvent(int result) {
		this.result = result;
	}

	public int getResult() {
		return result;
	}
}
