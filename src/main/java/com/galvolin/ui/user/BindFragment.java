/*
 * Two buttons share the phone field: one asks the server for an SMS code, and the other sends the
 * number and code to bind them, with the userId and loginToken from the arguments. Each first
 * validates the trimmed number and marks the field instead of sending anything when it is refused.
 * On a successful bind the number goes into the same arguments bundle, so the summary shown next
 * sees it.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.BindMobileStandardRequest;
import com.galvolin.network.IdentifyCodeRequest;
import com.galvolin.ui.views.InputField;
import com.galvolin.utils.TR;

/**
 * Binds a phone: a code is sent to the number by SMS, and the number is bound with it.
 */
public class BindFragment extends BaseUserFragment {
    InputField mobileInput;
    InputField codeInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(TR.layout.tivic_fragment_user_bind_tel, null);
        mobileInput = input(view, TR.id.tivic_user_bind_tel, TR.id.tivic_user_bind_clear, TR.id.tivic_user_bind_alert);
        codeInput = input(view, TR.id.tivic_user_verify_num_edittext, TR.id.tivic_user_verify_num_clear,
                TR.id.tivic_user_verify_num_alert);
        view.findViewById(TR.id.tivic_obtain_verify_num).setOnClickListener(v -> sendCode());
        view.findViewById(TR.id.tivic_bind_mobile_immediately).setOnClickListener(v -> bind());
        // Passing 0 leaves this screen without a close button, since bindBackAndClose skips the
        // close lookup for 0.
        bindBackAndClose(view, TR.id.tivic_user_back_btn_tel, 0);
        return view;
    }

    void sendCode() {
        String mobile = mobileInput.getText().trim();
        if (!isValidMobile(mobile)) {
            mobileInput.showAlert();
            return;
        }
        // A sent code needs no feedback here; only a failure is reported, as a toast.
        new IdentifyCodeRequest(mobile) {
            @Override
            protected void onIdentifyCodeSent() {
            }

            @Override
            protected void onIdentifyCodeFailed(int code, String message) {
                showError(message);
            }
        }.connect();
    }

    void bind() {
        final String mobile = mobileInput.getText().trim();
        String code = codeInput.getText().trim();
        if (!isValidMobile(mobile)) {
            mobileInput.showAlert();
            return;
        }
        // Only emptiness is checked for the code; its format is left to the server.
        if (code.isEmpty()) {
            codeInput.showAlert();
            return;
        }
        final Bundle arguments = getArguments();
        // The success text is read now, while the fragment is attached, because the callback may
        // run later on a worker thread.
        final String bound = getString(TR.string.tivic_mobile_bind_success);
        new BindMobileStandardRequest(arguments.getString("userId"), arguments.getString("loginToken"), mobile, code) {
            @Override
            protected void onBindMobileSuccess() {
                arguments.putString("mobile", mobile);
                GalvolinController.getInstance().notifyUserBindSuccess(mobile);
                // showError only raises a toast, so it also carries the success message.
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
