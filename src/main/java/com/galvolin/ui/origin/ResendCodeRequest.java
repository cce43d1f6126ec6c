/*
 * Looks up a mobile number for the resend timer. A successful result goes to the register
 * fragment's messageHandler as a message with what 1 and a bundle of mobile, password and status.
 * Failed lookups are dropped.
 */
package com.galvolin.ui.origin;

import android.os.Bundle;
import android.os.Message;

import com.galvolin.network.MobileLookupRequest;

class ResendCodeRequest extends MobileLookupRequest {
	final RegisterFragment.ResendTimer timer;

	ResendCodeRequest(RegisterFragment.ResendTimer resendTimer, String mobile) {
		super(mobile);
		this.timer = resendTimer;
	}

	@Override
	protected void onMobileLookupFailed(int errorCode, String message) {
	}

	@Override
	protected void onMobileLookupSuccess(String mobile, String password, int phoneStatus) {
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("mobile", mobile);
		bundle.putString("password", password);
		bundle.putInt("status", phoneStatus);
		msg.setData(bundle);
		msg.what = 1;
		// sendMessage queues the result on the handler's looper instead of calling it directly, so
		// RegisterMessageHandler runs it on that thread.
		this.timer.outer.messageHandler.sendMessage(msg);
	}
}
