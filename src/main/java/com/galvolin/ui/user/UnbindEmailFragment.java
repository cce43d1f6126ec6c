/*
 * Shows the account name and the bound email on the unbind-email screen and wires its two buttons.
 * The account fields are copied from the fragment arguments when the view is created and kept in
 * package-visible fields, which the click listener reads to build the unbind request. The
 * arguments bundle itself goes back to the user center on return and is edited by the request on
 * success.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.utils.TR;

public class UnbindEmailFragment extends BaseUserFragment {

    Bundle arguments;
    String username;
    String userId;
    String psd;
    String email;
    @Override
    protected void goBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }

    String loginToken;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arguments = getArguments();
        // Without arguments, all five fields stay null.
        if(arguments != null){
            username= arguments.getString("username");
            email= arguments.getString("email");
            userId= arguments.getString("userId");
            psd= arguments.getString("psd");
            loginToken = arguments.getString("loginToken");
        }
        View view = inflater.inflate(TR.layout.tivic_fragment_user_unbind_email, null);
        ((TextView) view.findViewById(TR.id.center_username_unbind_user)).setText(username);
        ((TextView) view.findViewById(TR.id.center_username_unbind_email)).setText(email);
        view.findViewById(TR.id.tivic_unbind_email_immediately).setOnClickListener(new UnbindEmailClickListener(this));
        view.findViewById(TR.id.tivic_user_back_btn_unbind_email).setOnClickListener(new UnbindEmailBackListener(this));
        return view;
    }
}
