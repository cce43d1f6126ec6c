/*
 * Shows the username from the arguments and three password fields. modify checks the new password
 * and its repetition locally. It then sends userId, username, loginToken, and the current and new
 * passwords; the current one is passed as typed and is judged only by the server. On success the
 * new password is written to the arguments under "psd" and to the user info cache, and then the
 * summary comes back.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.PasswordModifyRequest;
import com.galvolin.ui.views.InputField;
import com.galvolin.utils.TR;
import com.galvolin.utils.VerifyUtil;

/**
 * Changes the login password; the current one must be given.
 */
public class ProfileFragment extends BaseUserFragment {
    InputField oldInput;
    InputField newInput;
    InputField repeatInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(TR.layout.tivic_login_user_psd_modify, null);
        ((TextView) view.findViewById(TR.id.center_username_login_modify)).setText(getArguments().getString("username"));
        oldInput = input(view, TR.id.login_old_psd_edittext, TR.id.login_old_psd_clear, TR.id.login_old_psd_alert);
        newInput = input(view, TR.id.login_new_psd_edittext, TR.id.login_new_psd_clear, TR.id.login_new_psd_alert);
        repeatInput = input(view, TR.id.login_new_psdrep_edittext, TR.id.login_new_psdrep_clear, TR.id.login_new_psdrep_alert);
        view.findViewById(TR.id.tivic_modifypsd_immediately).setOnClickListener(v -> modify());
        bindBackAndClose(view, TR.id.tivic_user_back_btn_psd, TR.id.gg_user_back_psd_sign_out_img);
        return view;
    }

    void modify() {
        // Passwords are not trimmed, so spaces count as characters: with "abc " and "abc" the
        // repetition check fails.
        String password = newInput.getText();
        if (VerifyUtil.checkPassword(password) != null) {
            newInput.showAlert();
            return;
        }
        if (!password.equals(repeatInput.getText())) {
            repeatInput.showAlert();
            return;
        }
        final Bundle arguments = getArguments();
        // Read here while attached; the callback below only reuses the string.
        final String changed = getString(TR.string.tivic_account_pwd_set_success);
        new PasswordModifyRequest(arguments.getString("userId"), arguments.getString("username"),
                arguments.getString("loginToken"), oldInput.getText(), password) {
            @Override
            protected void onPasswordModified(String userId, String username, String loginToken, String oriPassword,
                    String newPassword) {
                arguments.putString("psd", newPassword);
                // Both copies are updated, so the bundle passed back to the summary and the cached
                // password match what the server now holds.
                GalvolinController.getInstance().getUserInfoCache().savePassword(newPassword);
                showError(changed);
                goBackLater();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                showError(errorMsg);
            }
        }.connect();
    }
}
