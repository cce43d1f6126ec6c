/*
 * Runs a web payment page for a serialized PaymentRequest. onCreate prefixes the relative url
 * extra with the base URL, wires the WebView with the js2java bridge, and WebPaymentPageRequest
 * posts the fetched HTML to WebPaymentPageRender. Page links with gavegame intents reach
 * launchTokenApp, which starts an installed app for result only when its signature digest matches
 * package_sign; otherwise dialogs offer the download URL and a retry. A successful app return, or
 * a payResult call from the page, starts PurchaseCheckCallback with the paymentRequest field set
 * in onCreate.
 */
package com.galvolin.ui.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.network.NetworkUtil;
import com.galvolin.utils.Debug;
import com.galvolin.utils.HashUtils;
import com.galvolin.utils.SignUtil;
import com.galvolin.utils.TR;
import com.galvolin.utils.GalvolinString;

import java.util.List;

/**
 * 支付页面，用于呈现网页版的支付渠道选择，打开方式相当于网页封装在Activity中
 */
public class WebPaymentActivity extends Activity {
	
	private final int retryLimit = 3;
	/**
	 * Holds the ActivityInfo.SCREEN_ORIENTATION_* value chosen in onCreate;
	 * WebPaymentWebViewClient copies it into the screen_orientation extra of intents it hands to
	 * launchTokenApp.
	 */
	int orientation = 1;
	/**
	 * Deserialized from the request extra in onCreate; it is null before that or when the extra is
	 * absent, and it is passed to every purchase check.
	 */
	PaymentManager.PaymentRequest paymentRequest = null;

	/**
	 * The dialog cannot be cancelled, so the user must choose: cancel finishes the activity, and
	 * confirm shows downloadUrl through showMessage and then opens the retry dialog for the same
	 * intent and url.
	 */
	protected AlertDialog.Builder buildUnsafeDialog(String message,
			Intent intent, String url, String downloadUrl) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(message);

		dialogBuilder.setNegativeButton(TR.string.tivic_dialog_cancel,
				new WebPaymentExitListener(this));

		dialogBuilder.setPositiveButton(TR.string.tivic_dialog_confirm,
				new WebPaymentUnsafeConfirmListener(this, downloadUrl, intent,
						url));

		dialogBuilder.setCancelable(false);
		return dialogBuilder;
	}

	/**
	 * The finish is posted to the main thread through GalvolinController rather than called
	 * directly; if posting throws, the error is only logged and the activity stays open.
	 */
	protected void finishSafely() {
		try {
			GalvolinController.getInstance().post2MainThread(
					new WebPaymentSafeFinishRunnable(this));
		} catch (Exception e) {
			Debug.w("WebPaymentActivity", "safe finish exception :");
			Debug.w("WebPaymentActivity", e.toString());
		}
	}

	/**
	 * Starts the intent only if a resolving app's signature digest equals the package_sign query
	 * parameter of url. Example: with two resolved apps, the first whose HashUtils digest matches
	 * is started for result and the loop returns. If none match, or none resolve, the dialog from
	 * buildUnsafeDialog offering packgae_download_url appears when that parameter exists;
	 * otherwise a toast shows and finishSafely runs.
	 */
	protected void launchTokenApp(Intent intent, String url) {
		// setSelector exists from API 15; clearing it makes the lookup and launch use the intent
		// itself.
		if (Build.VERSION.SDK_INT >= 15) {
			intent.setSelector(null);
		}
		PackageManager pm = getPackageManager();
		List<ResolveInfo> resolves = pm.queryIntentActivities(intent, 0);

		Uri uri = Uri.parse(url);
		String packgae_download_url = uri
				.getQueryParameter("packgae_download_url");
		Debug.d("WebPaymentActivity", "UrlLoading packgae_download_url "
				+ packgae_download_url);
		Debug.d("WebPaymentActivity",
				"UrlLoading package = " + uri.getQueryParameter("package")
						+ ", package_sign = "
						+ uri.getQueryParameter("package_sign"));
		Debug.d("WebPaymentActivity", "UrlLoading resolves.size = "
				+ resolves.size());
		if (resolves.size() > 0) {
			String packageSign;
			for (ResolveInfo resolve : resolves) {
				packageSign = HashUtils.digest(SignUtil.getSignatureKey(this,
						resolve.activityInfo.packageName));
				Debug.d("WebPaymentActivity",
						"UrlLoading resolves packageName = "
								+ resolve.activityInfo.packageName);
				Debug.d("WebPaymentActivity", "UrlLoading resolves packageSign = "
						+ packageSign);
				// An absent package_sign parameter is null, so equals fails and that app is
				// skipped.
				if (packageSign.equals(uri
						.getQueryParameter("package_sign"))) {
					// 16800 is the request code onActivityResult matches to recognise this
					// launch's return.
					startActivityForResult(intent, 16800);
					return;

				}
			}
			if (packgae_download_url != null) {
				AlertDialog.Builder dialogBuilder = buildUnsafeDialog(
						GalvolinString.token_app_unsafe_tips, intent, url,
						packgae_download_url);
				dialogBuilder.create().show();
				return;
			} else {
				Toast.makeText(this, TR.string.tivic_token_app_url_not_exist,
						Toast.LENGTH_LONG).show();
				finishSafely();
			}
		} else {
			// No app resolves the intent at all, so the same download-or-toast choice is made with
			// the not-installed message.
			if (packgae_download_url != null) {
				AlertDialog.Builder dialogBuilder = buildUnsafeDialog(
						GalvolinString.token_app_not_installed_tips, intent,
						url, packgae_download_url);
				dialogBuilder.create().show();
			} else {
				Toast.makeText(this, TR.string.tivic_token_app_url_not_exist,
						Toast.LENGTH_LONG).show();
				finishSafely();
			}
		}
	}

	protected void showMessage(final String message) {
		runOnUiThread(new WebPaymentMessageRunnable(this, message));
	}

	/**
	 * Reached after a successful token-app return and after payResult from the page; both pass the
	 * paymentRequest field from onCreate.
	 */
	protected void startPaymentRequest(String currentOrderId,
			PaymentManager.PaymentRequest paymentRequest) {
		PurchaseCheckCallback request = new PurchaseCheckCallback(this,
				currentOrderId, null, currentOrderId, paymentRequest);
		request.connect();
	}

	/**
	 * Used by the back key and the close button. Confirm finishes without reporting anything, and
	 * cancel only dismisses.
	 */
	protected AlertDialog.Builder buildCancelDialog() {
		AlertDialog.Builder cancelOrderDialog = new AlertDialog.Builder(this);
		cancelOrderDialog.setMessage(TR.string.tivic_pay_cancel_tips);
		cancelOrderDialog.setPositiveButton(
				TR.string.tivic_dialog_confirm,
				new WebPaymentFinishListener(this));
		cancelOrderDialog.setNegativeButton(
				TR.string.tivic_dialog_cancel,
				new WebPaymentDismissListener(this));
		return cancelOrderDialog;
	}

	/**
	 * The dialog cannot be cancelled. Confirm runs launchTokenApp again with the same intent and
	 * url, repeating the signature check, and cancel finishes the activity.
	 */
	protected AlertDialog.Builder buildRetryDialog(Intent intent,
			String url) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		dialogBuilder.setMessage(TR.string.tivic_token_retry_tips);

		dialogBuilder.setNegativeButton(TR.string.tivic_dialog_cancel,
				new WebPaymentRetryCancelListener(this));

		dialogBuilder.setPositiveButton(TR.string.tivic_dialog_confirm,
				new WebPaymentRetryConfirmListener(this, intent, url));

		dialogBuilder.setCancelable(false);
		return dialogBuilder;
	}

	public AlertDialog.Builder buildResultDialog(String msg) {
		AlertDialog.Builder resultAlertDialog;
		resultAlertDialog = new AlertDialog.Builder(this);
		resultAlertDialog.setMessage(msg);
		resultAlertDialog.setPositiveButton(
				TR.string.tivic_dialog_confirm,
				new FinishOnClickListener(this));
		return resultAlertDialog;
	}

	/**
	 * Called from page script; WebPaymentCloseRunnable only logs and finishes, reporting nothing.
	 */
	@JavascriptInterface
	public void closeDialog() {
		runOnUiThread(new WebPaymentCloseRunnable(this));
	}

	/**
	 * Only request code 16800 is handled. The purchase check starts only when resultCode is
	 * RESULT_OK and the code extra is 0; a missing code reads as -1. In every case the returned
	 * message is toasted and the activity finishes. A null data intent throws inside the try, and
	 * the catch logs it and still finishes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Debug.d("WebPaymentActivity", "onActivityResult  requestCode = "
				+ requestCode + " resultCode " + resultCode);
		if (requestCode == 16800) {
			try {
				Debug.d("WebPaymentActivity",
						"onActivityResult token app return");
				int code = data.getIntExtra("code", -1);
				String message = data.getStringExtra("message");
				String orderID = data.getStringExtra("orderID");
				String productID = data.getStringExtra("productID");
				Debug.d("WebPaymentActivity", "onActivityResult  code = "
						+ code + " , message = " + message + " , orderID = "
						+ orderID + " , productID = " + productID);
				if (resultCode == RESULT_OK && code == 0) {
					startPaymentRequest(orderID, paymentRequest);
				}
				Toast.makeText(this, message, Toast.LENGTH_LONG).show();
				finish();
			} catch (Exception e) {

				Debug.w("WebPaymentActivity",
						"onActivityResult throw exception :");
				Debug.w("WebPaymentActivity", e.toString());
				finish();
			}
		}
	}

	@JavascriptInterface
	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		orientation = GalvolinController.getInstance().getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		setRequestedOrientation(orientation);
		setContentView(TR.layout.tivic_fragment_szf);
		Intent intent = getIntent();
		paymentRequest = (PaymentManager.PaymentRequest) intent
				.getSerializableExtra("request");
		String url = intent.getStringExtra("url");
		// The url extra is relative: for example "pay/page" becomes the base URL plus "/pay/page",
		// and a missing extra becomes the base URL plus "/null".
		url = NetworkUtil.getBaseUrl() + "/" + url;
		WebView webView = (WebView) (findViewById(TR.id.pay_szf));
		Button closeButton = (Button) (this.findViewById(TR.id.pay_close));

		closeButton.setOnClickListener(new WebPaymentCancelClickListener(this));

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setBlockNetworkImage(false);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebPaymentWebViewClient(this, webView));
		// Exposes closeDialog and payResult to page script as window.js2java; on API 17 and later
		// only annotated methods are reachable.
		webView.addJavascriptInterface(this, "js2java");

		// The full url serves both as the request address and as the base URL that
		// WebPaymentPageRender later uses for loadDataWithBaseURL.
		WebPaymentPageRequest request = new WebPaymentPageRequest(this, url,
				paymentRequest, webView, url);
		request.connect();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed, so leaving goes through the cancel dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder cancelOrderDialog = buildCancelDialog();
			cancelOrderDialog.create().show();// 显示提示用户确定取消的对话框
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called from page script on a non-UI thread, so parsing and dialogs move to the UI thread in
	 * WebPaymentResultRunnable.
	 */
	@JavascriptInterface
	public void payResult(String message) {
		runOnUiThread(new WebPaymentResultRunnable(this, message));
	}
}
