/*
 * A stage with no view: onCreateView returns null, so the fragment has no UI, and back leads to
 * the login stage.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderStage extends BaseLoginFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	protected void onBack() {
		((OriginalLoginActivity) getActivity()).showLoginStage();
	}
}
