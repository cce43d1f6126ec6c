/*
 * Runs on the fragment's handler to close its progress dialog. It sets state to 3 before
 * dismissing, or resets state to 0 when there is no dialog. An exception from dismiss is logged as
 * a warning instead of being thrown.
 */
package com.galvolin.ui.origin;

import com.galvolin.utils.Debug;

class DismissProgressRunnable implements Runnable {
	final RegisterFragment registerFragment;

	DismissProgressRunnable(RegisterFragment fragment) {
		this.registerFragment = fragment;
	}

	@Override
	public void run() {
		try {
			this.registerFragment.state = 3;
			if (this.registerFragment.progressDialog != null) {
				this.registerFragment.progressDialog.dismiss();
			} else {
				this.registerFragment.state = 0;
			}
		} catch (Exception e) {
			Debug.w("Dismiss ProgressDialog throw Exception : ");
			Debug.w(e);
		}
	}
}
