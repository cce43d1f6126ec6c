/*
 * Enables the register-now button only while the agreement box is checked, and swaps its
 * background between the touchable drawable and the greyed-out one.
 */
package com.galvolin.ui.user;

import android.widget.CompoundButton;

import com.galvolin.utils.TR;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RegularAccountFragment fragment;

    AgreementCheckListener(RegularAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The button is looked up by id on each change through the fragment's rootView, which
            // must already be inflated.
            fragment.rootView.findViewById(TR.id.tivic_regular_immediately).setClickable(true);
            fragment.rootView.findViewById(TR.id.tivic_regular_immediately)
                    .setBackgroundResource(TR.drawable.gg_user_btn_touch_background);
        } else {
            fragment.rootView.findViewById(TR.id.tivic_regular_immediately).setClickable(false);
            fragment.rootView.findViewById(TR.id.tivic_regular_immediately)
                    .setBackgroundResource(TR.drawable.tivic_btn_bukexuan);
        }
    }

}
