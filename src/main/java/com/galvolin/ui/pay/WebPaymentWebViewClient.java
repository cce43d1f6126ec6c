package com.galvolin.ui.pay;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvolin.utils.Debug;

import java.net.URISyntaxException;

class WebPaymentWebViewClient extends WebViewClient {
	
	final WebPaymentActivity activity;
	final WebView webView;
	
	WebPaymentWebViewClient(WebPaymentActivity activity, WebView webView) {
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
		Debug.d("WebPaymentActivity", "UrlLoading url = " + url);
		if (url.startsWith("http") || url.startsWith("https")) {
			Debug.d("WebPaymentActivity",
					"UrlLoading start with http or https");
			this.webView.loadUrl(url);
			return true;
		} else {
			try {
				if (url.startsWith("intent://")) {
					Debug.d("WebPaymentActivity",
							"UrlLoading start with intent");
					// URI_INTENT_SCHEME rebuilds the intent from the URI's intent fragment; a
					// malformed URI throws URISyntaxException, which is logged and ends the
					// activity through finishSafely.
					Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
					String scheme = intent.getScheme();

					// If the parsed intent has no scheme, the NullPointerException lands in the
					// generic catch, which also calls finishSafely.
					if (scheme.startsWith("gavegame")) {
						Debug.d("WebPaymentActivity",
								"UrlLoading intent start with gavegame");
						intent.putExtra("screen_orientation", activity.orientation);
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						// The original url goes along because its package_sign and
						// packgae_download_url query parameters drive the signature check and the
						// fallback dialogs.
						activity.launchTokenApp(intent, url);

					} else {
						intent = new Intent(Intent.ACTION_VIEW,
								Uri.parse(url));
						activity.startActivity(intent);// 试图调起外部app
					}
					return true;
				}
			} catch (URISyntaxException URE) {
				Debug.w("WebPaymentActivity",
						"UrlLoading throw URISyntaxException exception :");
				Debug.w("WebPaymentActivity", URE.toString());
				activity.finishSafely();

			} catch (Exception e) {
				Debug.w("WebPaymentActivity", "UrlLoading throw exception :");
				Debug.w("WebPaymentActivity", e.toString());
				activity.finishSafely();
			}
		}
		return true;
	}
}
