/*
 * Turns a PaymentEvent into one of six callbacks. The private @Handle method is found through its
 * annotation and switches on the result code. Only on success is the whole event passed on, so the
 * order id and extra stay available there. Codes outside 0 to 5 reach no callback.
 */
package com.galvolin.event.handler;

import com.galvolin.event.Handle;
import com.galvolin.event.PaymentEvent;

public abstract class PaymentHandler implements EventHandler {
	@Handle(PaymentEvent.class)
	private void onPaymentEvent(PaymentEvent event) {
		// Result codes: 0 paid, 1 failed, 2 cancelled, 3 login token unavailable, 4 processing,
		// 5 server error.
		switch (event.getResult()) {
		case 0:
			onPaymentSuccess(event);
			break;
		case 1:
			onPaymentFailed();
			break;
		case 2:
			onUserCancel();
			break;
		case 3:
			onUserTokenUnavailable();
			break;
		case 4:
			onPaymentProcessing();
			break;
		case 5:
			onServerError();
			break;
		default:
			break;
		}
	}

	protected abstract void onPaymentSuccess(PaymentEvent event);

	protected abstract void onPaymentFailed();

	protected abstract void onUserCancel();

	protected abstract void onUserTokenUnavailable();

	protected abstract void onPaymentProcessing();

	protected abstract void onServerError();
}
