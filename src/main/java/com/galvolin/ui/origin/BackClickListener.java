/*
 * Makes a click on its view call the activity's onBackPressed, so it acts like the system back
 * key.
 */
package com.galvolin.ui.origin;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final OriginalLoginActivity activity;

	BackClickListener(OriginalLoginActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
