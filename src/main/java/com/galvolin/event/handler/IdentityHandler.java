/*
 * Splits an IdentityEvent's result into three hooks: 0 calls onSuccess, 1 onFailed and 2
 * onUnderage, and any other value calls nothing.
 */
package com.galvolin.event.handler;

import com.galvolin.event.Handle;
import com.galvolin.event.IdentityEvent;

public abstract class IdentityHandler implements OnceEventHandler {

	@Handle(IdentityEvent.class)
	private void onIdentitySuccess(IdentityEvent event) {
		// The case order has no effect, since each value maps to exactly one hook.
		switch (event.getResult()) {
		case 0:
			onSuccess();
			break;
		case 2:
			onUnderage();
			break;
		case 1:
			onFailed();
			break;
		default:
			break;
		}
	}

	protected abstract void onSuccess();

	protected abstract void onFailed();
	
	protected abstract void onUnderage();

}
