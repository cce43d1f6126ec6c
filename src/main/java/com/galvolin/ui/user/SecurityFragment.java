/*
 * Entry screen for three settings screens, each opened through the activity with the same
 * arguments bundle. Changes those screens write into the bundle show up when this screen is built
 * again. The bound-phone and payment-password marks are decided from that bundle each time the
 * view is created.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvolin.utils.TR;

/**
 * Security settings: the way to binding a phone, changing the login password and setting the
 * payment password.
 */
public class SecurityFragment extends BaseUserFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        final OriginalUserCenterActivity activity = (OriginalUserCenterActivity) getActivity();
        View view = inflater.inflate(TR.layout.tivic_fragment_user_safe_site, null);
        ((TextView) view.findViewById(TR.id.center_username_safe)).setText(arguments.getString("username"));
        // The marks show what is set already.
        view.findViewById(TR.id.tivic_user_has_bind)
                .setVisibility("".equals(arguments.getString("mobile")) ? View.GONE : View.VISIBLE);
        // Only an exact empty string hides a mark: a missing key gives null, which is not equal to
        // "", so the mark shows.
        view.findViewById(TR.id.tivic_user_has_bind_paypsd)
                .setVisibility("".equals(arguments.getString("user_pay_pwd")) ? View.GONE : View.VISIBLE);
        // The activity and bundle are captured once, when the view is created, and every click
        // uses them.
        view.findViewById(TR.id.gg_user_bind_tel).setOnClickListener(v -> activity.showBindFragment(arguments));
        view.findViewById(TR.id.tivic_user_login_psd_site_modify).setOnClickListener(v -> activity.showProfile(arguments));
        view.findViewById(TR.id.tivic_user_pay_site_modify).setOnClickListener(v -> activity.showSettings(arguments));
        bindBackAndClose(view, TR.id.tivic_user_back_btn_safe, TR.id.gg_user_back_btn_safe_sign_out_img);
        return view;
    }
}
