/*
 * Builds the unbind-phone screen from its arguments: a name line, the bound mobile, and the
 * confirm and back buttons. The mobile, user id and login token are kept in package-visible
 * fields. The unbind request reads them when it clears the binding and reports the old mobile to
 * the controller.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.utils.TR;

public class UnbindTelFragment extends BaseUserFragment {

    Bundle arguments;
    /**
     * It is read only in onCreateView, to choose the name line.
     */
    private String username;
    @Override
    protected void goBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }

    String mobile;
    String loginToken;
    String userId;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, or without a username in them, the mobile is shown.
        arguments = getArguments();
        // Keys absent from the bundle come back null from getString.
        if (arguments!=null){
            username = arguments.getString("username");
            mobile = arguments.getString("mobile");
            userId = arguments.getString("userId");
            loginToken = arguments.getString("loginToken");
        }
        View view = inflater.inflate(TR.layout.tivic_fragment_user_unbind_tel, null);

        /*如果用username登录则绑定手机后，绑定界面为账号，如果用手机登录，则绑定界面为手机号*/
        if(username != null && !username.isEmpty()){
            ((TextView)view.findViewById(TR.id.center_user_unbind_name)).setText(username);
        }else{
            ((TextView)view.findViewById(TR.id.center_user_unbind_name)).setText(mobile);
        }
        ((TextView)view.findViewById(TR.id.center_user_unbind_mobile)).setText(mobile);
        view.findViewById(TR.id.tivic_unbind_tel_immediately).setOnClickListener(new UnbindTelClickListener(this));
        view.findViewById(TR.id.tivic_user_back_btn_untel).setOnClickListener(new UnbindTelBackListener(this));
        return view;
    }
}
