/*
 * Shows the account details screen: a name, the bound email or a fixed placeholder, the creation
 * time from create_at, and the device udid from the controller's system info. Every value except
 * the udid comes from the arguments bundle, which the back button also hands back to the user
 * center.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.TR;

public class UserMessageFragment extends BaseUserFragment {
    private Bundle arguments;

    @Override
    protected void goBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(TR.layout.tivic_fragment_user_message, null);
        arguments = getArguments();


        // username must be present, and so must mobile when username is empty, since isEmpty is
        // called on them. With username "" and mobile "", the display_name stored by the user
        // center is shown.
        if (!arguments.getString("username").isEmpty()) {
            ((TextView) view.findViewById(TR.id.tivic_message_username)).setText(arguments.getString("username"));
        } else if (!arguments.getString("mobile").isEmpty()) {
            ((TextView) view.findViewById(TR.id.tivic_message_username)).setText(arguments.getString("mobile"));
        } else {
            ((TextView) view.findViewById(TR.id.tivic_message_username)).setText(arguments.getString("display_name"));
        }
        // Only the exact empty string selects the placeholder text.
        if (!"".equals(arguments.getString("email"))) {
            ((TextView) view.findViewById(TR.id.tivic_message_email)).setText(arguments.getString("email"));
        } else {
            ((TextView) view.findViewById(TR.id.tivic_message_email)).setText("未绑定");
        }
        ((TextView) view.findViewById(TR.id.tivic_message_registtime)).setText(arguments.getString("create_at"));
        ((TextView) view.findViewById(TR.id.tivic_message_udid)).setText(GalvolinController.getInstance().getSystemInfo().udid);
        view.findViewById(TR.id.tivic_user_back_btn_message).setOnClickListener(new UserMessageBackListener(this));
        view.findViewById(TR.id.gg_user_back_btn_message_sign_out_img).setOnClickListener(new UserMessageSignOutClickListener(this));
        return view;
    }
}
