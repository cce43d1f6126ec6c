/*
 * When the saved-username popup closes, switches the toggle button's icon back to the down arrow,
 * undoing the up arrow that ShowUsernamesListener sets when it opens.
 */
package com.galvolin.ui.origin;

import android.widget.PopupWindow;

import com.galvolin.utils.TR;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final LoginFragment owner;

	PopupDismissListener(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void onDismiss() {
		owner.rootView.findViewById(TR.id.sava_users_down_btn).setBackgroundResource(
			TR.drawable.gg_icon_usernamelist_down);
	}
}
