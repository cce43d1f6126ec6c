/*
 * Ties the register button to the protocol checkbox. When checked, the button takes clicks and
 * gets the touch background; when unchecked, it stops taking clicks and gets the other background.
 * The fragment checks the box before attaching this listener.
 */
package com.galvolin.ui.origin;

import android.widget.CompoundButton;

import com.galvolin.utils.TR;

class ProtocolCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterFragment registerFragment;

	ProtocolCheckedListener(RegisterFragment fragment) {
		this.registerFragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton checkbox, boolean checked) {
		if (checked) {
			this.registerFragment.registerButton.setClickable(true);
			this.registerFragment.registerButton.setBackgroundResource(TR.drawable.gg_btn_touch_background);
		} else {
			this.registerFragment.registerButton.setClickable(false);
			this.registerFragment.registerButton.setBackgroundResource(TR.drawable.gg_btn_zhuce_background);
		}
	}
}
