/*
 * Collects an email, checks it locally and sends a reset request whose callbacks report back with
 * a toast. On success a return to the login stage is posted to the main thread. Back and the
 * return button both lead to showLoginStage instead of closing the login.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.ResetPasswordByEmailRequest;
import com.galvolin.ui.views.InputField;
import com.galvolin.utils.TR;
import com.galvolin.utils.VerifyUtil;

/**
 * Sends a password reset to the account's email, then returns to the login stage.
 */
public class ForgetPasswordFragment extends BaseLoginFragment {
	InputField emailInput;

	@Override
	protected String getTitle() {
		return GalvolinController.getInstance().getContext().getString(TR.string.tivic_title_login_forget_pwd);
	}

	@Override
	protected void onBack() {
		((OriginalLoginActivity) getActivity()).showLoginStage();
	}

	@Override
	protected void clearInputs() {
		emailInput.setText("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(TR.layout.tivic_fragment_restore_password, null);
		// The field wraps the edit text with its clear and alert icons, so showAlert below marks
		// this field until the user edits it again.
		emailInput = new InputField((EditText) view.findViewById(TR.id.restore_password_email_edittext),
				(ImageView) view.findViewById(TR.id.restorepassword_username_clear),
				(ImageView) view.findViewById(TR.id.restorepassword_username_alert));
		view.findViewById(TR.id.restorepassword_sure_btn).setOnClickListener(v -> resetPassword());
		view.findViewById(TR.id.restore_password_tel_return_btn).setOnClickListener(v -> onBack());
		return view;
	}

	void resetPassword() {
		String email = emailInput.getText().trim();
		if (VerifyUtil.checkEmail(email) != null) {
			emailInput.showAlert();
			return;
		}
		new ResetPasswordByEmailRequest(email) {
			@Override
			protected void onSuccess() {
				GalvolinController.getInstance().showToast(
						getActivity().getString(TR.string.tivic_reset_password_success_hint));
				// onSuccess may run off the main thread, so the stage switch is posted rather than
				// called directly.
				GalvolinController.getInstance().post2MainThread(ForgetPasswordFragment.this::onBack);
			}

			@Override
			protected void onError(int code, String message) {
				showError(message);
			}
		}.connect();
	}
}
