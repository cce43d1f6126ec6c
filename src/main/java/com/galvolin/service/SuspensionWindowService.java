/*
 * A bound service that owns the floating button. A client gets the service through LocalBinder,
 * then setConnected adds the view to the window manager or removes it, and setUserCenterVisible
 * shows or hides it. The visibility flag is kept apart from the view, so it survives a disconnect
 * and is applied when the view is next created. A click opens the user centre on the controller's
 * active activity.
 */
package com.galvolin.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.TR;

/**
 * The floating toolbar: a button drawn over the game while the toolbar is connected. It is the
 * user centre's way in, and shows while the user centre is available.
 */
public class SuspensionWindowService extends Service {
	private final LocalBinder binder = new LocalBinder();
	private View floatView;
	private boolean userCenterVisible = true;

	public class LocalBinder extends Binder {
		public SuspensionWindowService getService() {
			return SuspensionWindowService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public void setConnected(boolean connected) {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The view is created only when none exists, so repeated connects add just one window, and
		// a disconnect removes only a view this service added.
		if (connected && floatView == null) {
			floatView = LayoutInflater.from(this).inflate(TR.layout.tivic_float_layout, null);
			floatView.findViewById(TR.id.float_id).setOnClickListener(v -> openUserCenter());
			floatView.setVisibility(userCenterVisible ? View.VISIBLE : View.GONE);
			// TYPE_APPLICATION_OVERLAY needs API 26 and the draw-over-other-apps permission, or
			// addView throws. FLAG_NOT_FOCUSABLE leaves key input with the game.
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
			windowManager.addView(floatView, params);
		} else if (!connected && floatView != null) {
			windowManager.removeView(floatView);
			floatView = null;
		}
	}

	public void setUserCenterVisible(boolean visible) {
		userCenterVisible = visible;
		if (floatView != null) {
			floatView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	private void openUserCenter() {
		Activity activity = GalvolinController.getInstance().getActivityManager().getActiveActivity();
		GalvolinPlatform.getInstance().getUserManager().requestUserCenter(activity, null);
	}

	@Override
	public void onDestroy() {
		// Removes the view before the service goes, so the window manager is not left holding it.
		setConnected(false);
		super.onDestroy();
	}
}
