/*
 * Shows a server-rendered payment-channel page inside a full-screen WebView for one order.
 * onCreate reads userId and orderId from the intent, sets up the WebView and registers this
 * activity as the js2java bridge, then PayPageRequest fetches the HTML and PayPageRender loads it.
 * Page script reports back through payResult or closeDialog. The back key opens the cancel dialog.
 * orderId must be set in onCreate before any listener or runnable that reports this order runs.
 */
package com.galvolin.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;

import com.galvolin.network.NetworkUtil;
import com.galvolin.utils.TR;

/**
 * 支付页面，用于呈现网页版的支付渠道选择，打开方式相当于网页封装在Activity中
 */
public class PayActivity extends Activity {
	/**
	 * Base URL that PayPageRender passes to loadDataWithBaseURL, so relative links and scripts in
	 * the fetched HTML resolve against the pay selection page.
	 */
	final String	payUrl	= NetworkUtil.getBaseUrl() + "/mobile/pay/select";

	public AlertDialog.Builder buildCancelDialog() {
		AlertDialog.Builder cancelOrderDialog = new AlertDialog.Builder(this);
		cancelOrderDialog.setMessage(TR.string.tivic_pay_cancel_tips);
		cancelOrderDialog.setTitle(TR.string.tivic_pay_title);
		cancelOrderDialog.setPositiveButton(
				TR.string.tivic_dialog_confirm,
				new PayConfirmListener(this));
		cancelOrderDialog.setNegativeButton(
				TR.string.tivic_dialog_cancel,
				new PayCancelListener(this));
		return cancelOrderDialog;
	}

	/** 支付结果提示对话框 **/
	public AlertDialog.Builder buildResultDialog(String msg) {
		AlertDialog.Builder resultAlertDialog;
		resultAlertDialog = new AlertDialog.Builder(this);
		resultAlertDialog.setMessage(msg);
		resultAlertDialog.setTitle(TR.string.tivic_pay_title);
		resultAlertDialog.setPositiveButton(
				TR.string.tivic_dialog_confirm,
				new PayExitListener(this));
		return resultAlertDialog;
	}

	/**
	 * Bridge calls arrive on a non-UI thread, so the work is posted to the UI thread, where
	 * PayCloseRunnable reports failure and finishes.
	 */
	@JavascriptInterface
	public void closeDialog() {
		runOnUiThread(new PayCloseRunnable(this));
	}

	String	orderId;

	@JavascriptInterface
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 获取订单号用于支付过程中点击关闭按钮的时候标记当前订单
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Only an extra equal to Configuration.ORIENTATION_LANDSCAPE locks landscape; any other
		// value, including the default 0 when the extra is absent, locks portrait.
		int orientation = this.getIntent().getIntExtra("screen_orientation",
				0) == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		setRequestedOrientation(orientation);
		setContentView(TR.layout.tivic_fragment_szf);
		Intent intent = getIntent();
		String userId = intent.getStringExtra("userId");
		orderId = intent.getStringExtra("orderId");

		WebView webView = (WebView) (findViewById(TR.id.pay_szf));
		Button closeButton = (Button) (this.findViewById(TR.id.pay_close));

		closeButton.setOnClickListener(new PayCloseClickListener(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setBlockNetworkImage(false);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new PayWebViewClient(this, webView));
		// Page script reaches closeDialog and payResult as window.js2java; on API 17 and later
		// only methods marked @JavascriptInterface are callable.
		webView.addJavascriptInterface(this, "js2java");

		PayPageRequest request = new PayPageRequest(
				this,
				userId,
				orderId,
				webView);
		request.connect();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so leaving goes through the cancel dialog and its report.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder cancelOrderDialog = buildCancelDialog();
			cancelOrderDialog.create().show();// 显示提示用户确定取消的对话框
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@JavascriptInterface
	public void payResult(String message) {
		runOnUiThread(new PayResultRunnable(this, message));
	}
}
