/*
 * Publishes the stat service binder into GalvolinController's static field on connect and clears
 * it on disconnect, which decides whether postLifeStats reaches the service or returns false.
 */
package com.galvolin.engine.controller;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvolin.service.StatService;
import com.galvolin.utils.Debug;

final class StatServiceConnection implements ServiceConnection {

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast expects a StatServiceBinder; any other binder type throws ClassCastException
		// here.
		GalvolinController.statServiceBinder = (StatService.StatServiceBinder) service;
		Debug.d("StatService","onStatServiceConnected");
		
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		GalvolinController.statServiceBinder = null;
		Debug.d("StatService","onStatServiceDisconnected");
	}

}
