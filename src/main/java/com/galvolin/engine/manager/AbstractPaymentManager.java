/*
 * Base payment manager: requestPay records the activity, swaps the game's handler on the event
 * manager, then calls the subclass's doPay. Outcomes go out as PaymentEvent codes: 0 success, 1
 * failed, 2 cancelled, 3 token unavailable and 4 processing. Failures and cancellations are
 * tracked before they are dispatched.
 */
package com.galvolin.engine.manager;

import android.app.Activity;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.impl.WebCheckPurchaseRequest;
import com.galvolin.event.PaymentEvent;
import com.galvolin.event.handler.PaymentHandler;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;

/**
 * Keeps the paying activity and the game's handler; the notify methods report the outcome to
 * every registered handler, so a manager working for another one reaches the game too.
 */
public abstract class AbstractPaymentManager implements PaymentManager {
	private Activity activity;
	private PaymentHandler handler;

	protected abstract void doPay(PaymentRequest request);

	@Override
	public void requestPay(Activity activity, PaymentRequest request, PaymentHandler handler) {
		this.activity = activity;
		// Only one game handler is kept, so the previous one is unregistered and no longer hears
		// later payments.
		if (this.handler != null) {
			GalvolinController.getInstance().getEventManager().unregisterEventHandler(this.handler);
		}
		this.handler = handler;
		// A null handler leaves none of the game's registered, but outcomes still reach any other
		// registered handlers.
		if (handler != null) {
			GalvolinController.getInstance().getEventManager().registerEventHandler(handler);
		}
		doPay(request);
	}

	public Activity getActivityContext() {
		// Falls back to the controller's active context when no payment has been requested yet;
		// the cast throws if that context is not an Activity.
		return activity != null ? activity : (Activity) GalvolinController.getInstance().getActiveContext();
	}

	/** Checks an order with the server; a finished one is tracked as FINISH_ORDER. */
	public void checkPurchase(String orderId) {
		new WebCheckPurchaseRequest(this, orderId, null, orderId).connect();
	}

	private void notify(int code, String orderId, String extra) {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new PaymentEvent(code, orderId, extra));
	}

	/**
	 * Sends a named event carrying the order id to every configured tracker.
	 */
	private void track(String name, String orderId) {
		GalvolinController.getInstance().getTrackManager().trackEvent(new TrackManager.TrackEvent(name).put("orderId", orderId));
	}

	public void notifyPaySuccess(String orderId, String extra) {
		notify(0, orderId, extra);
	}

	public void notifyPayFailed(String orderId, String extra) {
		track("PAY_FAILED", orderId);
		notify(1, orderId, extra);
	}

	public void notifyCancelPay(String orderId, String extra) {
		track("CANCEL_PAY", orderId);
		notify(2, orderId, extra);
	}

	public void notifyUserTokenUnavailable() {
		notify(3, null, null);
	}

	public void notifyPayProcessing(String orderId, String extra) {
		notify(4, orderId, extra);
	}
}
