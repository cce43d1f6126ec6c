/*
 * Fetches the payment page through RequestProductsRequest for an address and PaymentRequest, and
 * moves both outcomes to the main thread. HTML goes to WebPaymentPageRender, and a failure goes to
 * WebPaymentErrorToastRunnable, which toasts the error message and finishes the activity.
 */
package com.galvolin.ui.pay;

import android.webkit.WebView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.network.RequestProductsRequest;
import com.galvolin.utils.Debug;

class WebPaymentPageRequest extends RequestProductsRequest {
	
	final WebPaymentActivity activity;
	final WebView webView;
	final String url;
	
	WebPaymentPageRequest(WebPaymentActivity activity,
			String requestAddress, PaymentManager.PaymentRequest paymentRequest, WebView webView,
			String url) {
		// WebPaymentActivity passes the same string as requestAddress and url, so the page is
		// fetched from one address and based on that same address.
		super(requestAddress, paymentRequest);
		this.activity = activity;
		this.webView = webView;
		this.url = url;
	}
	
	@Override
	protected void onFailure(int errCode, String errorMessage) {
		Debug.w("WebPaymentActivity", "onSelectFailed errCode = " + errCode
				+ " , errorMessage = " + errorMessage);
		Runnable errorToastRunnable = new WebPaymentErrorToastRunnable(this, errorMessage);
		GalvolinController.getInstance().post2MainThread(errorToastRunnable);
	}

	@Override
	protected void onProductsReceived(String html) {
		GalvolinController.getInstance().post2MainThread(new WebPaymentPageRender(this, html));	
	}
	
}
