/*
 * Builds the form that turns a guest account into a regular one: username, password, repetition
 * and an agreement box that starts ticked. bind validates the username, then the password, then
 * the repetition, marking only the first refused field and sending nothing. It then asks the
 * server to attach the username and password to the current userId with the loginToken. On success
 * the arguments and the user info cache take the new values, a toast confirms it, and the summary
 * is posted back to the main thread.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.BindAccountRequest;
import com.galvolin.ui.views.InputField;
import com.galvolin.ui.views.ImageCheckBox;
import com.galvolin.utils.TR;
import com.galvolin.utils.VerifyUtil;

/**
 * Where a guest turns the account into a regular one with a username and a password, once the
 * agreement is accepted.
 */
public class RegularAccountFragment extends BaseUserFragment {
    /**
     * Kept as a field, unlike the other screens' local views, so code outside onCreateView can
     * reach the inflated layout.
     */
    View rootView;
    InputField usernameInput;
    InputField passwordInput;
    InputField repeatInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(TR.layout.tivic_regular_user_register, null);
        usernameInput = input(rootView, TR.id.tivic_regular_username_edittext, TR.id.tivic_regular_username_clear,
                TR.id.tivic_regular_username_alert);
        passwordInput = input(rootView, TR.id.tivic_regular_password_edittext, TR.id.tivic_regular_password_clear,
                TR.id.tivic_regular_password_alert);
        repeatInput = input(rootView, TR.id.tivic_regular_password_rep_edittext, TR.id.tivic_regular_password_rep_clear,
                TR.id.tivic_regular_password_rep_alert);
        ImageCheckBox agreement = new ImageCheckBox(rootView.findViewById(TR.id.regular_show_protocol_layout),
                (ImageView) rootView.findViewById(TR.id.regular_show_protocol_checkbox));
        // Ticked before the listener is set, so this first setChecked does not call it.
        agreement.setChecked(true);
        agreement.setOnCheckedChangeListener(new AgreementCheckListener(this));
        rootView.findViewById(TR.id.tivic_regular_immediately).setOnClickListener(v -> bind());
        bindBackAndClose(rootView, TR.id.tivic_user_back_regular_btn, TR.id.gg_user_back_regular_psd_sign_out_img);
        return rootView;
    }

    void bind() {
        // Only the username is trimmed; the password is used as typed, so its check and the
        // repetition compare the exact text.
        final String username = usernameInput.getText().trim();
        final String password = passwordInput.getText();
        if (!isValidUsername(username)) {
            usernameInput.showAlert();
            return;
        }
        // With a bad username and a bad password, only the username field shows its alert, because
        // the method returns at the first refusal.
        if (VerifyUtil.checkPassword(password) != null) {
            passwordInput.showAlert();
            return;
        }
        if (!password.equals(repeatInput.getText())) {
            repeatInput.showAlert();
            return;
        }
        final Bundle arguments = getArguments();
        final String bound = getString(TR.string.tivic_user_register_success);
        new BindAccountRequest(arguments.getString("userId"), username, password, arguments.getString("loginToken")) {
            @Override
            protected void onBindAccountSuccess(String userId, String newUsername, String newPassword, String loginToken) {
                // A regular account from now on: the full user centre shows.
                arguments.putString("username", newUsername);
                arguments.putString("device_id", "");
                arguments.putString("psd", newPassword);
                // The cache is updated together with the arguments, so both hold the new username
                // and password.
                GalvolinController.getInstance().getUserInfoCache().setUsername(newUsername);
                GalvolinController.getInstance().getUserInfoCache().savePassword(newPassword);
                showError(bound);
                goBackLater();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                showError(errorMsg);
            }
        }.connect();
    }
}
