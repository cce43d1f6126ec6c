/*
 * modify compares the new payment password with its repetition. It then sends userId, loginToken,
 * and the current and new passwords from the fields, none of them trimmed. On success the
 * arguments get "user_pay_pwd" set to "1", a non-empty value. The security screen therefore shows
 * its payment-password mark when it is built from the same bundle again.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.network.PayPasswordModifyRequest;
import com.galvolin.ui.views.InputField;
import com.galvolin.utils.TR;

/**
 * Sets or changes the payment password; changing it needs the current one.
 */
public class SettingsFragment extends BaseUserFragment {
    InputField oldInput;
    InputField newInput;
    InputField repeatInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(TR.layout.tivic_pay_user_psd_modify, null);
        ((TextView) view.findViewById(TR.id.user_pay_psd_user)).setText(getArguments().getString("username"));
        oldInput = input(view, TR.id.user_pay_ori_psd_edittext, TR.id.user_pay_ori_psd_clear, TR.id.user_pay_ori_psd_alert);
        newInput = input(view, TR.id.user_pay_new_psd_edittext, TR.id.user_pay_new_psd_clear, TR.id.user_pay_new_psd_alert);
        repeatInput = input(view, TR.id.user_pay_new_psd_rep_edittext, TR.id.user_pay_new_psd_rep_clear,
                TR.id.user_pay_new_psd_rep_alert);
        view.findViewById(TR.id.tivic_pay_psd_modify_immediately).setOnClickListener(v -> modify());
        // No close button on this screen: bindBackAndClose wires close only for a non-zero id.
        bindBackAndClose(view, TR.id.tivic_pay_psd_back_btn, 0);
        return view;
    }

    void modify() {
        String password = newInput.getText();
        // "1234" against "1234 " fails, since nothing is trimmed; an empty new password with an
        // empty repetition passes this step.
        if (!password.equals(repeatInput.getText())) {
            repeatInput.showAlert();
            return;
        }
        final Bundle arguments = getArguments();
        // Taken before the request, so the callback does not need an attached fragment to read
        // resources.
        final String set = getString(TR.string.tivic_pay_pwd_set_success);
        new PayPasswordModifyRequest(arguments.getString("userId"), arguments.getString("loginToken"),
                oldInput.getText(), password) {
            @Override
            protected void onPayPasswordModified(String userId, String loginToken, String oriPassword, String newPassword) {
                arguments.putString("user_pay_pwd", "1");
                showError(set);
                goBackLater();
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                showError(errorMsg);
            }
        }.connect();
    }
}
