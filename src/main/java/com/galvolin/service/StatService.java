/*
 * A bound service whose binder only logs each posted life-stat code through Debug and always
 * reports true. It keeps no state between calls.
 */
package com.galvolin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.galvolin.utils.Debug;

/**
 * Takes the game's life-cycle stats while bound (AppConfig.statServiceEnabled).
 */
public class StatService extends Service {
	private final StatServiceBinder binder = new StatServiceBinder();

	public class StatServiceBinder extends Binder {
		public boolean postLifeStats(int lifeStat) {
			Debug.d("StatService", "life stat " + lifeStat);
			return true;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Every client is given the same binder, which is created together with the service.
		return binder;
	}
}
