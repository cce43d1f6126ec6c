/*
 * Shows a third-party sign-in page in a WebView and reports the outcome as an AuthorizeEvent on
 * the controller's event manager. onCreate reads the platform name and the start URL from the
 * intent extras, then loads that URL. AuthorizeWebViewClient shows and hides the progress dialog
 * as pages start and finish. It calls finishAuthorize with 0 and a token on success, or with 1 on
 * an error. Back presses step through the WebView history first and end the flow with 2 when no
 * history is left.
 */
package com.galvolin.ui.authorize;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.exevent.AuthorizeEvent;
import com.galvolin.utils.TR;

public class AuthorizeActivity extends Activity {
	private String platformName;
	WebView webView;
	private Dialog progressDialog;


	/**
	 * Any dialog still showing is dismissed first, so repeated page starts never stack dialogs.
	 * Cancelling this dialog stops the load and steps the WebView back, and the activity stays
	 * open.
	 */
	final void showProgressDialog() {
		this.dismissProgressDialog();
		this.progressDialog = new Dialog(this, TR.style.tivic_transparent_dialog);
		this.progressDialog.setContentView(new ProgressBar(this));
		this.progressDialog.setCancelable(true);
		this.progressDialog.setOnCancelListener(new AuthorizeCancelListener(this));
		this.progressDialog.show();
	}

	/**
	 * Result codes seen in this code are 0 for a token, 1 for a failure and 2 for a user cancel.
	 * The event is dispatched before the dialog closes and the activity finishes, and each call
	 * sends its own event.
	 */
	final synchronized void finishAuthorize(final int result, final String authToken) {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new AuthorizeEvent(result, this.platformName, authToken, null));

		this.dismissProgressDialog();
		this.finish();
	}

	final void dismissProgressDialog() {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			// 2: cancelled by the user
			this.finishAuthorize(2, null);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The platform name is copied into every AuthorizeEvent this activity sends.
		this.platformName = this.getIntent().getStringExtra("PlatformName");
		final String authorizeURL = this.getIntent().getStringExtra("AuthorizeURL");

		final LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		this.webView = new WebView(this);
		this.webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.setWebViewClient(new AuthorizeWebViewClient(this));
		this.webView.setVisibility(View.VISIBLE);
		layout.addView(this.webView);

		this.setContentView(layout);

		this.webView.loadUrl(authorizeURL);
	}

	@Override
	protected void onStart() {
		// The platform is told about this activity's visibility before the framework's own
		// handling runs; onStop does the same in reverse.
		GalvolinPlatform.getInstance().onActivityStart();
		super.onStart();
	}

	@Override
	protected void onStop() {
		GalvolinPlatform.getInstance().onActivityStop();
		super.onStop();
	}
}
