/*
 * Builds a plain centred label with the username and starts the password login as soon as the view
 * is created, so the request goes out each time the view is created. Success hands the session
 * details to the controller and ends the login screen as not cancelled. Failure shows the message
 * and posts a return to the login stage.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.PasswordLoginRequest;

import java.util.Map;

/**
 * Logs in the account just registered (arguments "username" and "password"); on failure the login
 * stage comes back.
 */
public class QuickLoginFragment extends BaseLoginFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both keys must be in the arguments; a fragment created without arguments gets null from
		// getArguments, and this line throws.
		String username = getArguments().getString("username");
		TextView view = new TextView(getActivity());
		view.setGravity(Gravity.CENTER);
		view.setText(username);
		new PasswordLoginRequest(username, getArguments().getString("password")) {
			@Override
			protected void onLoginSuccess(String mobile, String account, String password, String userId,
					String displayName, String loginToken, Map extra) {
				GalvolinController.getInstance().notifyNormalLoginSuccess(mobile, account, password, userId,
						displayName, loginToken, extra);
				finishStage(false);
			}

			@Override
			protected void onLoginFailed(int status, String message) {
				showError(message);
				GalvolinController.getInstance().post2MainThread(QuickLoginFragment.this::onBack);
			}
		}.connect();
		return view;
	}

	@Override
	protected void onBack() {
		((OriginalLoginActivity) getActivity()).showLoginStage();
	}
}
