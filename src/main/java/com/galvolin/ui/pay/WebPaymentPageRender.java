/*
 * Loads the products HTML into the WebView with the request's url as the base, so relative links
 * resolve; it runs on the main thread.
 */
package com.galvolin.ui.pay;

class WebPaymentPageRender implements Runnable {
	
	final WebPaymentPageRequest pageRequest;
	final String html;
	
	WebPaymentPageRender(WebPaymentPageRequest request, String html) {
		this.pageRequest = request;
		this.html = html;
	}
	
	@Override
	public void run() {
		pageRequest.webView.loadDataWithBaseURL(pageRequest.url, html,
				"text/html", "UTF-8", null);
		
	}

}
