/*
 * Receives mobile lookup results that ResendCodeRequest queues on the fragment's handler. Every
 * message first cancels the resend timer. A message with what 1 then runs the fragment's dismiss
 * step and starts a RegisterRequest with the bundle's mobile, password and status; other codes
 * stop there.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RegisterMessageHandler extends Handler {
	final RegisterFragment registerFragment;

	RegisterMessageHandler(RegisterFragment fragment) {
		super();
		this.registerFragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		this.registerFragment.resendTimer.cancel();
		Bundle bundle = msg.getData();
		switch (msg.what) {
			case 1: {
				final String mobile = bundle.getString("mobile");
				final String password = bundle.getString("password");
				final int status = bundle.getInt("status");
				this.registerFragment.onProgressDismissed();
				new RegisterRequest(this, mobile, password, status).connect();
				break;
			}
			default: {
				break;
			}
		}
	}
}
