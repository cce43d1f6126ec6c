package com.galvolin.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the SDK's process running while the game is in the background.
 */
public class GalvolinService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		// Returning null gives a bindService caller no binder, so this service works only when
		// started.
		return null;
	}
}
