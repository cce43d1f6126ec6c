/*
 * The base activity for the user centre screens. onCreate keeps the fragment manager for
 * subclasses. The start, stop and result callbacks each run the framework's handling first, then
 * forward the event to the platform singleton.
 */
package com.galvolin.ui.user;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import com.galvolin.engine.GalvolinPlatform;

/**
 * The user centre's base: it keeps the fragment manager and hands its activity events to the
 * platform.
 */
public abstract class UserCenterActivity extends Activity {
	protected FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// fragmentManager is null until this line runs, so subclasses must call super.onCreate
		// before using it.
		fragmentManager = getFragmentManager();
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
		GalvolinPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
