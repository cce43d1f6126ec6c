/*
 * Makes a click on its view call the activity's onBackPressed, the same path the system back key
 * takes.
 */
package com.galvolin.ui.origin;

import android.view.View;

class ToolbarBackClickListener implements View.OnClickListener {
	final OriginalLoginActivity activity;

	ToolbarBackClickListener(OriginalLoginActivity _activity) {
		this.activity = _activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
