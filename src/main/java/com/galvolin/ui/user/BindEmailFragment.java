/*
 * Bind-email screen of the user center. It shows the account's username from the fragment
 * arguments, wraps the email field with its clear and alert icons in an InputField, and wires the
 * bind, back and sign-out buttons to listeners that receive this fragment. Back returns to the
 * user center with the same argument bundle.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.ui.views.InputField;
import com.galvolin.utils.TR;

public class BindEmailFragment extends BaseUserFragment {

    Bundle arguments;

    InputField bindView;

    @Override
    protected void goBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are kept in a field so goBack can hand the same bundle back to the user
        // center.
        arguments = getArguments();
        // Inflated with a null root, so the layout's root view keeps no layout params from the
        // container.
        View v = inflater.inflate(TR.layout.tivic_fragment_user_bind_email, null);

        ((TextView) v.findViewById(TR.id.center_username_email)).setText(arguments.getString("username"));

        bindView = new InputField((EditText) v.findViewById(TR.id.tivic_user_center_bind_email),
                (ImageView) v.findViewById(TR.id.user_center_bind_email_clear),
                (ImageView) v.findViewById(TR.id.user_center_bind_email_alert));

        v.findViewById(TR.id.tivic_bind_immediately).setOnClickListener(new BindEmailClickListener(this));

        v.findViewById(TR.id.tivic_user_back_btn_email).setOnClickListener(new BindEmailBackClickListener(this));
        v.findViewById(TR.id.gg_bind_email_sign_out_img).setOnClickListener(new BindEmailSignOutClickListener(this));
        return v;
    }

}
