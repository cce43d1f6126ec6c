package com.galvolin.engine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.impl.GaveGamePaymentManagerImpl;
import com.galvolin.engine.manager.impl.ToolBarManagerImpl;
import com.galvolin.engine.manager.impl.UserManagerImpl;
import com.galvolin.event.Handle;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.event.exevent.ActivityResultEvent;
import com.galvolin.event.exevent.ActivityStartEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.ShareManager;
import com.galvolin.manager.UserManager;
import com.galvolin.ui.pay.WebPaymentActivity;
import com.galvolin.utils.Debug;
import com.galvolin.utils.ResourcesUtil;
import com.galvolin.utils.TR;

/**
 * The SDK's entry point for a game: init, the managers, and the activity events it needs.
 */
public class GalvolinPlatform {
	/**
	 * Built eagerly with the class, so getInstance never returns null.
	 */
	private static final GalvolinPlatform instance = new GalvolinPlatform();

	/** Set by a platform that completes init itself. */
	static boolean isThirdPlatform = false;

	public interface InitCallback {
		/** 0 ready, -1 the version check was given up, -2 its answer could not be read. */
		void onPlatformInitComplete(int code);
	}

	/**
	 * Used until init is given a non-null callback; it only logs the code.
	 */
	static InitCallback callback = code -> Debug.i("onPlatformInitComplete " + code);

	/**
	 * Both managers stay null until init has run.
	 */
	private UserManager userManager;
	private PaymentManager paymentManager;

	public static GalvolinPlatform getInstance() {
		return instance;
	}

	/**
	 * Binds the resources, starts the controller with the game's activity active, builds the
	 * managers and checks for an update; the check's outcome reaches the callback.
	 */
	public void init(Activity activity, GalvolinRunConfig config, InitCallback initCallback) {
		ResourcesUtil.initResourceFields(activity);
		GalvolinController.init(config);
		// Set before the update check, whose dialogs open on the activity active when they are
		// shown.
		GalvolinController.getInstance().getActivityManager().setActiveActivity(activity);
		userManager = new UserManagerImpl();
		paymentManager = new GaveGamePaymentManagerImpl(activity);
		// The floating toolbar, the user centre's way in, shows while a user is logged in.
		final ToolBarManagerImpl toolBar = new ToolBarManagerImpl(activity);
		GalvolinController.getInstance().getEventManager().registerEventHandler(new EventHandler() {
			@Handle(UserLoginEvent.class)
			private void onLogin(UserLoginEvent event) {
				if (event.getResult() == 0) {
					// Posted so show runs on the main thread whatever thread dispatched the login.
					GalvolinController.getInstance().post2MainThread(toolBar::show);
				}
			}

			@Handle(UserLogoutEvent.class)
			private void onLogout(UserLogoutEvent event) {
				if (event.getResult() == 0) {
					toolBar.hide();
				}
			}
		});
		// A null callback keeps the previous one, at first the logging default.
		if (initCallback != null) {
			callback = initCallback;
		}
		// Started only after the callback is set, so the check's outcome reaches the caller's
		// callback.
		check();
	}

	public UserManager getUserManager() {
		return userManager;
	}

	public PaymentManager getPaymentManager() {
		return paymentManager;
	}

	public ShareManager getShareManager() {
		return GalvolinController.getInstance().getShareManager();
	}

	public String getAppID() {
		return GalvolinController.getInstance().getAppId();
	}

	public String getChannel() {
		return GalvolinController.getInstance().getChannelId();
	}

	/** Opens a web payment page; url is relative to the platform's server. */
	public void openWebViewWithUrl(Activity activity, String url, PaymentManager.PaymentRequest request) {
		Intent intent = new Intent(activity, WebPaymentActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("request", request);
		activity.startActivity(intent);
	}

	/**
	 * The game forwards its activity start here; the sign-in handler reconnects its client on it.
	 */
	public void onActivityStart() {
		GalvolinController.getInstance().getEventManager().dispatchEvent(new ActivityStartEvent());
	}

	public void onActivityStop() {
	}

	/**
	 * The game must forward every result here; handlers that care check the request code
	 * themselves.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		GalvolinController.getInstance().getEventManager()
				.dispatchEvent(new ActivityResultEvent(requestCode, resultCode, data));
	}

	void check() {
		// The check runs on its own thread, so init returns at once.
		new UpdateCheckThread(this).start();
	}

	void showCheckFailedDialog(int code, String message) {
		// Posted to the main thread, where the dialog is built; the title comes from the
		// controller's context.
		GalvolinController.getInstance().post2MainThread(new UpdateDialogRunnable(this, GalvolinController
				.getInstance().getContext().getString(TR.string.tivic_update_check_title_net_error), message));
	}

	/** A forced update can only be taken; an optional one can be put off. */
	void showUpdateDialog(final boolean force, final String url, final String description) {
		// Runs on the main thread, against the activity active at that moment.
		GalvolinController.getInstance().post2MainThread(() -> {
			final Activity activity = GalvolinController.getInstance().getActivityManager().getActiveActivity();
			final Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			AlertDialog.Builder builder = new AlertDialog.Builder(activity)
					.setTitle(TR.string.tivic_new_version_update).setMessage(description)
					.setCancelable(!force)
					.setPositiveButton(TR.string.tivic_update, (dialog, which) -> activity.startActivity(open));
			// Only an optional update gets a way out; a forced one is also not cancelable by back
			// or an outside touch.
			if (!force) {
				builder.setNegativeButton(TR.string.tivic_dialog_cancel, null);
			}
			AlertDialog dialog = builder.create();
			dialog.show();
			// getButton returns the button only after show(); replacing its listener skips the
			// automatic dismiss of a dialog button.
			if (force) {
				// The game cannot go on without the update, so its dialog stays.
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> activity.startActivity(open));
			}
		});
	}
}
