package com.galvolin.ui.user;

import android.widget.CompoundButton;

import com.galvolin.utils.TR;

/**
 * Enables the register button only while the agreement box is checked, and greys it out otherwise.
 */
class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    final RegularAccountFragment activity;

    AgreementCheckListener(RegularAccountFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Clickability and background change together so the button's look matches whether it
            // reacts.
            activity.rootView.findViewById(TR.id.tivic_regular_immediately).setClickable(true);
            activity.rootView.findViewById(TR.id.tivic_regular_immediately)
                    .setBackgroundResource(TR.drawable.gg_user_btn_touch_background);
        } else {
            activity.rootView.findViewById(TR.id.tivic_regular_immediately).setClickable(false);
            activity.rootView.findViewById(TR.id.tivic_regular_immediately)
                    .setBackgroundResource(TR.drawable.tivic_btn_bukexuan);
        }
    }

}
