/*
 * Loads fetched pay-page HTML into the WebView with payUrl as the base, so relative links resolve;
 * it runs on the main thread.
 */
package com.galvolin.ui.pay;

class PayPageRender implements Runnable {

	final PayPageRequest pageRequest;
	final String html;
	
	PayPageRender(PayPageRequest request, String html) {
		this.pageRequest = request;
		this.html = html;
	}
	
	@Override
	public void run() {
		pageRequest.webView.loadDataWithBaseURL(
				pageRequest.activity.payUrl, html,
				"text/html", "UTF-8", null);
		
	}


}
