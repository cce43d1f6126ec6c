/*
 * An immutable payment event: a result code, the order id it concerns and an extra string.
 * PaymentHandler dispatches on the code.
 */
package com.galvolin.event;

public class PaymentEvent {
	private final int result;
	private final String orderId;
	private final String extra;

	public PaymentEvent(int result, String orderId, String extra) {
		this.result = result;
		this.orderId = orderId;
		this.extra = extra;
	}

	public int getResult() {
		return result;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getExtra() {
		return extra;
	}
}
