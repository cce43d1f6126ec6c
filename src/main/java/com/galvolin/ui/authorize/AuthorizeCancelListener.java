/*
 * Handles cancelling the authorize progress dialog by stopping the current page load and stepping
 * the WebView back one page, without ending the authorize flow.
 */
package com.galvolin.ui.authorize;

import android.content.DialogInterface;

class AuthorizeCancelListener implements DialogInterface.OnCancelListener {
	final AuthorizeActivity activity;

	AuthorizeCancelListener(AuthorizeActivity authorizeActivity) {
		this.activity = authorizeActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.activity.webView.stopLoading();

		this.activity.webView.goBack();
	}
}
