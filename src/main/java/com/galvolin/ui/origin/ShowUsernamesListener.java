/*
 * Opens the saved-username drop-down: switches the toggle icon to the up arrow, rebuilds the popup
 * from the current list, then shows it.
 */
package com.galvolin.ui.origin;

import android.view.View;

import com.galvolin.utils.TR;

class ShowUsernamesListener implements android.view.View.OnClickListener {
	final LoginFragment owner;

	ShowUsernamesListener(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View view) {
		owner.rootView.findViewById(TR.id.sava_users_down_btn).setBackgroundResource(
			TR.drawable.gg_icon_usernamelist_up);
		// Must come before showPopup, because it creates the popup that showPopup displays.
		owner.showUsernamePopup(owner.usernames);
		owner.showPopup();
	}
}
