/*
 * The base for login screens. onCreate makes the window full screen without a title and registers
 * this activity with the activity manager, and onDestroy undoes that registration. Start, stop and
 * activity results are forwarded to the platform, so a subclass that overrides these must call
 * super.
 */
package com.galvolin.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;

/**
 * The login screen's base: it registers itself as the login in progress and hands its activity
 * events (the sign-in results among them) to the platform.
 */
public abstract class LoginActivity extends Activity {
	public FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before any content is set, so subclasses may call
		// setContentView only after super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		fragmentManager = getFragmentManager();
		GalvolinController.getInstance().getActivityManager().setLoginActivity(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GalvolinPlatform.getInstance().onActivityStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GalvolinPlatform.getInstance().onActivityStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from activities started by this screen reach the platform here, after the
		// default handling.
		GalvolinPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		GalvolinController.getInstance().getActivityManager().resetLogin();
	}
}
