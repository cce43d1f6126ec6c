/*
 * Handles the permission result by filling SystemInfo's device fields. A grant reads IMEI and IMSI
 * from the telephony manager, and a denial sets both to null. Either way the UDID is regenerated
 * and, when deferOpenAction is set, the open statistic is sent. A denial also shows a long toast.
 */
package com.galvolin.engine.controller;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.galvolin.engine.EngineConfig;
import com.galvolin.engine.PermissionListener;
import com.galvolin.utils.GalvolinString;

class PermissionResultListener implements PermissionListener {
	final SystemInfo info;
	final TelephonyManager telephonyManager;
	final Context context;
	
	PermissionResultListener(SystemInfo info, TelephonyManager telephonyManager, Context context){
		this.info = info;
		this.telephonyManager = telephonyManager;
		this.context = context;
	}
	
	@Override
	public void onGranted() {
		info.imei = telephonyManager.getDeviceId();
		info.imsi = telephonyManager.getSubscriberId();
		info.udid = info.generateUDID();
		
		// Pairs with GalvolinController.init, which skips the open action when deferOpenAction is
		// set.
		if (EngineConfig.deferOpenAction)
			GalvolinController.getInstance().sendOpenAction();
		
		Log.e("Permission","success");
	}

	@Override
	public void onDenied() {

		info.imei = null;
		info.imsi = null;
		info.udid = info.generateUDID();
		

		if (EngineConfig.deferOpenAction)
			GalvolinController.getInstance().sendOpenAction();
		
		
		Log.e("Permission","failed");
		Toast.makeText(context,GalvolinString.perssion_toast_show_text,Toast.LENGTH_LONG).show();
		

		
	}
	
}
