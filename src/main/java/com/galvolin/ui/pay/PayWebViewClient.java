/*
 * Steers navigation in the pay WebView. URLs beginning with http load in the same view, and any
 * other scheme goes to an external activity through ACTION_VIEW. A page that raises an SSL error
 * has its load cancelled.
 */
package com.galvolin.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PayWebViewClient extends WebViewClient {
	
	final PayActivity activity;
	final WebView webView;
	
	PayWebViewClient(PayActivity activity, WebView webView) {
		super();
		this.activity = activity;
		this.webView = webView;
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		if (url.startsWith("http") || url.startsWith("https")) {
			this.webView.loadUrl(url);
			return true;
		} else {
			// A failed launch, such as no app handling the scheme, is swallowed; true is still
			// returned, so the WebView never tries the URL itself.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(intent);// 试图调起外部app，失败就忽略
			} catch (Exception e) {

			}
			return true;
		}
	}
}
