/*
 * Turns an AccountEvent's integer result into a subclass hook: 1 means login, 0 logout and 2
 * change, while any other value is dropped.
 */
package com.galvolin.event.handler;

import com.galvolin.event.AccountEvent;
import com.galvolin.event.Handle;

public abstract class AccountEventHandler implements EventHandler {

	/**
	 * Private, so subclasses can neither call nor override it and only implement the three hooks.
	 */
	@Handle(AccountEvent.class)
	private void onAccountEvent0(AccountEvent event) {
		switch (event.getResult()) {
		case 1:
			onAccountLogin();
			break;
		case 0:
			onAccountLogout();
			break;
		case 2:
			onAccountChange();
			break;
		default:
			break;
		}
	}

	protected abstract void onAccountLogin();

	protected abstract void onAccountLogout();

	protected abstract void onAccountChange();
}
