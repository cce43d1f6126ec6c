/*
 * A screen built in code with a username field, a password field and a confirm button. Confirming
 * sends a BindAccountRequest with the cached user id and login token. On success the cache takes
 * the new username and password and the screen closes; on failure the error message is shown as a
 * toast and the screen stays open for another try.
 */
package com.galvolin.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.network.BindAccountRequest;
import com.galvolin.utils.TR;

/**
 * Where a guest, refused a payment, gives the account a name and a password; then it can pay.
 */
public class BindUserName extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final EditText username = new EditText(this);
		username.setHint(TR.string.tivic_username_hint);
		final EditText password = new EditText(this);
		password.setHint(TR.string.tivic_password_hint);
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		Button bind = new Button(this);
		bind.setText(TR.string.tivic_dialog_confirm);
		// Only the username is trimmed; the password is sent exactly as typed, spaces included.
		bind.setOnClickListener(v -> bind(username.getText().toString().trim(), password.getText().toString()));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(username);
		layout.addView(password);
		layout.addView(bind);
		setContentView(layout);
	}

	private void bind(String username, String password) {
		UserInfoCache cache = GalvolinController.getInstance().getUserInfoCache();
		new BindAccountRequest(cache.getUserId(), username, password, cache.getLoginToken()) {
			@Override
			protected void onBindAccountSuccess(String userId, String newUsername, String password, String loginToken) {
				GalvolinController.getInstance().getUserInfoCache().setUsername(newUsername);
				GalvolinController.getInstance().getUserInfoCache().savePassword(password);
				// finish goes through runOnUiThread so that it runs on the main thread, whichever
				// thread delivers the callback.
				runOnUiThread(BindUserName.this::finish);
			}

			@Override
			protected void onFailure(int errorCode, String errorMsg) {
				GalvolinController.getInstance().showToast(errorMsg);
			}
		}.connect();
	}
}
