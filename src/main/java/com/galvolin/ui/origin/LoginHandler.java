/*
 * Applies the saved-username popup's row messages to the fragment: what 1 puts the picked name
 * into the username field and closes the popup, and what 2 deletes that row.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
	final LoginFragment owner;

	LoginHandler(LoginFragment _owner) {
		this.owner = _owner;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle bundle = msg.getData();
		String username;
		switch(msg.what) {
			case 1:// 点击item时候事件
				username = bundle.getString("username");
				owner.usernameInput.setText(username);
				owner.dismissPopup();
				break;
			case 2:// 点击×时候事件
				int position = bundle.getInt("position");
				String deletedUsername = bundle.getString("username");
				// The row is removed from the list by index, and the cache entry by name; for
				// example, deleting position 0 of [a, b] leaves [b] and removes a from the cache.
				owner.usernames.remove(position);
				owner.usernameAdapter.notifyDataSetChanged();
				owner.usernameCache.removeEntry(deletedUsername);
				break;
		}

	}

}
