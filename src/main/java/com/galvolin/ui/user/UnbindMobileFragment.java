/*
 * Builds the unbind-mobile screen. It reads the mobile, user id and login token from its
 * arguments, shows the bound mobile, and wraps two inputs, one to confirm the mobile and one for a
 * new username. The click listener reads those inputs and the stored ids from this fragment. The
 * request callback later updates the same arguments bundle before returning to the user center.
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

public class UnbindMobileFragment extends BaseUserFragment {

    Bundle arguments;
    @Override
    protected void goBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }

    String mobile;
    String userId;
    String loginToken;
    InputField mobileInput;
    InputField newUsernameInput;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arguments = getArguments();
        if (arguments!=null){
            mobile = arguments.getString("mobile");
            userId = arguments.getString("userId");
            loginToken = arguments.getString("loginToken");
        }
        View view = inflater.inflate(TR.layout.tivic_fragment_user_unbind_mobile, null);
        ((TextView)view.findViewById(TR.id.center_user_unbind_mobile)).setText(mobile);
        // Each InputField joins an edit text with its clear and alert icons; the click listener
        // calls showAlert on it when validation fails.
        mobileInput=new InputField((EditText) view.findViewById(TR.id.user_unbind_mobile_edittext),(ImageView) view.findViewById(TR.id.user_unbind_mobile_clear),(ImageView)view.findViewById(TR.id.user_unbind_mobile_alert));
        newUsernameInput=new InputField((EditText) view.findViewById(TR.id.user_unbind_mobile_newname_edittext),(ImageView) view.findViewById(TR.id.user_unbind_mobile_newname_clear),(ImageView)view.findViewById(TR.id.user_unbind_mobile_newname_alert));
        view.findViewById(TR.id.tivic_unbind_mobile_immediately).setOnClickListener(new UnbindMobileClickListener(this));
        view.findViewById(TR.id.tivic_user_back_btn_unbind_mobile).setOnClickListener(new UnbindMobileBackListener(this));
        return view;
    }
}
