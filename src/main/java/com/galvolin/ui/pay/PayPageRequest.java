/*
 * Fetches the pay selection page for a user and order through SelectPayRequest. It keeps the
 * activity and WebView so that successful HTML can be posted to the main thread and rendered by
 * PayPageRender.
 */
package com.galvolin.ui.pay;

import android.webkit.WebView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.SelectPayRequest;

class PayPageRequest extends SelectPayRequest {

	final PayActivity activity;
	final WebView webView;

	PayPageRequest(PayActivity activity, String userId, String orderId,
			WebView webView) {
		super(userId, orderId);
		this.activity = activity;
		this.webView = webView;
	}
	
	@Override
	protected void onError(int errCode, String errorMessage) {
	}

	@Override
	protected void onSuccess(String html) {
		GalvolinController.getInstance().post2MainThread(new PayPageRender(this, html));
	}

}
