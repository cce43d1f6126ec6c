package com.galvolin.ui.authorize;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvolin.utils.Debug;

class AuthorizeWebViewClient extends WebViewClient {
	final AuthorizeActivity activity;

	AuthorizeWebViewClient(AuthorizeActivity authorizeActivity) {
		super();
		this.activity = authorizeActivity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		this.activity.dismissProgressDialog();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		this.activity.showProgressDialog();
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		Debug.i("onReceivedError : " + errorCode + " , " + description);
		super.onReceivedError(view, errorCode, description, failingUrl);
		this.activity.finishAuthorize(1, null);
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		Debug.i("shouldOverrideUrlLoading : " + url);
		if (url.startsWith("fbconnect://success")) {
			try {
				// the token sits between "access_token=" and the last '&'
				final String authToken = url.substring(url.lastIndexOf("access_token=") + 13, url.lastIndexOf("&"));
				this.activity.finishAuthorize(0, authToken);
			} catch (final Exception ex) {
				this.activity.finishAuthorize(1, null);
			}
		} else {
			view.loadUrl(url);
		}

		// Both branches return true, so the WebView never navigates on its own; URLs that don't
		// match go through loadUrl instead.
		return true;
	}
}
