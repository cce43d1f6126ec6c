/*
 * Listener for one name row: a click sends a what-1 message with that row's name to the adapter's
 * handler, where LoginHandler fills the username field.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class UsernameItemClickListener implements View.OnClickListener {

	final int position;
	final LoginFragment.UsernameAdapter adapter;

	UsernameItemClickListener(LoginFragment.UsernameAdapter _adapter, int _pos) {
		this.adapter = _adapter;
		this.position = _pos;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		// The name is read from the list at click time, by the position captured when the row was
		// bound.
		bundle.putString("username", adapter.usernames.get(position));
		msg.setData(bundle);
		msg.what = 1;
		adapter.handler.sendMessage(msg);
	}
}
