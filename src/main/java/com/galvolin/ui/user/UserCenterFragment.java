/*
 * Builds the user center from the account fields in its arguments and inflates one of two layouts.
 * Full accounts get rows for phone, email, messages, security and trade details, plus close and
 * exit buttons. Guests and social logins get a reduced layout. Listeners hold this fragment and,
 * when they open another screen, pass its arguments bundle to the hosting
 * OriginalUserCenterActivity.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.utils.TR;
import com.galvolin.utils.GalvolinString;

public class UserCenterFragment extends BaseUserFragment {

    /**
     * Set from getArguments on each onCreateView; the listeners read it through their owner
     * reference.
     */
    Bundle arguments;
    private ImageView mobileIndicator;

    @Override
    protected void goBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }

    /**
     * These values are compared with social_provider to tell the two social logins apart.
     */
    private final String googleProvider = "Google";
    private final String facebookProvider = "facebook";
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are required here: device_id, username and social_provider must all be
        // present, since each is dereferenced without a null check.
        arguments = getArguments();

        String device_id = arguments.getString("device_id");
        String mobile1 = arguments.getString("mobile");
        String username = arguments.getString("username");
        String social_provider = arguments.getString("social_provider");
        // Only registered accounts that are not social logins get the full user center
        if (device_id.isEmpty()&&!username.isEmpty()&&!social_provider.equals(googleProvider)&&!social_provider.equals(facebookProvider)){
            // For example, device_id "", username "player1" and social_provider "" reach this
            // layout, while device_id "d1" or social_provider "Google" falls to the guest layout.
            view = inflater.inflate(TR.layout.tivic_fragment_user_center1_chage, null);
            if (!arguments.getString("username").isEmpty()) {
                ((TextView) view.findViewById(TR.id.center_username)).setText(arguments.getString("username"));
            } else if (!arguments.getString("mobile").isEmpty()) {
                ((TextView) view.findViewById(TR.id.center_username)).setText(arguments.getString("mobile"));
            } else {
                ((TextView) view.findViewById(TR.id.center_username)).setText(arguments.getString("email"));
            }
            mobileIndicator = (ImageView) view.findViewById(TR.id.tivic_bind_tel_has_bind);
            // The bound-phone marker shows for any mobile other than the empty string, including a
            // missing key.
            if ("".equals(arguments.getString("mobile"))) {
                mobileIndicator.setVisibility(View.GONE);
            } else {
                mobileIndicator.setVisibility(View.VISIBLE);
            }
            view.findViewById(TR.id.tivic_bind_tel).setOnClickListener(new UserCenterTelClickListener(this));
            view.findViewById(TR.id.tivic_bind_email).setOnClickListener(new UserCenterEmailClickListener(this));
            view.findViewById(TR.id.tivic_user_message).setOnClickListener(new UserMessageClickListener(this));
            view.findViewById(TR.id.tivic_user_safe_site).setOnClickListener(new UserSafeSiteClickListener(this));
            view.findViewById(TR.id.tivic_user_deal_detail).setOnClickListener(new UserDealDetailClickListener(this));
            view.findViewById(TR.id.tivic_user_close_btn).setOnClickListener(new UserCloseClickListener(this));
            view.findViewById(TR.id.tivic_user_center_exit_btn).setOnClickListener(new UserExitClickListener(this));
        } else {
            // Reached when device_id is non-empty, when username is empty, or when the provider is
            // one of the two social ones.
            view = inflater.inflate(TR.layout.tivic_fragment_user_center_guest, null);
            // Provider names match exactly and are case-sensitive: "Google" is capitalised and
            // "facebook" is lower case.
            if (arguments.getString("social_provider").equals(googleProvider)){
                ((TextView)view.findViewById(TR.id.center_username_guest_text)).setText(GalvolinString.user_google);
                // Social accounts get a fixed label and no bind option.
                view.findViewById(TR.id.tivic_bind_user_guest).setVisibility(View.GONE);
            }else if (arguments.getString("social_provider").equals(facebookProvider)) {
                ((TextView) view.findViewById(TR.id.center_username_guest_text)).setText(GalvolinString.user_facebook);
                view.findViewById(TR.id.tivic_bind_user_guest).setVisibility(View.GONE);
            }else{
            // The guest label is stored in arguments as display_name, and the message screen falls
            // back to it when username and mobile are empty.
            arguments.putString("display_name", GalvolinString.user_guest);
            ((TextView) view.findViewById(TR.id.center_username_guest_text)).setText(arguments.getString("display_name"));
            view.findViewById(TR.id.tivic_bind_user_guest).setOnClickListener(new GuestBindClickListener(this));
            }
            view.findViewById(TR.id.tivic_user_message_guest).setOnClickListener(new GuestMessageClickListener(this));
            view.findViewById(TR.id.tivic_user_deal_detail_guest).setOnClickListener(new GuestDealDetailClickListener(this));
            view.findViewById(TR.id.tivic_user_guest_close_btn).setOnClickListener(new GuestCloseClickListener(this));
            view.findViewById(TR.id.tivic_user_center_guest_back).setOnClickListener(new GuestBackClickListener(this));
        }
        return view;
    }
}
