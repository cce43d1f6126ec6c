/*
 * Listener for one row's delete icon: sends a what-2 message with the row's name and position to
 * the adapter's handler, which removes that row.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class UsernameItemDeleteListener implements View.OnClickListener {

	final LoginFragment.UsernameAdapter adapter;
	final int position;

	UsernameItemDeleteListener(LoginFragment.UsernameAdapter _adapter, int _pos) {
		this.adapter = _adapter;
		this.position = _pos;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("username", adapter.usernames.get(position));
		// Both values are sent because LoginHandler removes the row from the list by position and
		// from the cache by name.
		bundle.putInt("position", position);
		msg.setData(bundle);
		msg.what = 2;
		adapter.handler.sendMessage(msg);

	}
}
