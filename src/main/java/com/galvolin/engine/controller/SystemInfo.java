package com.galvolin.engine.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.galvolin.engine.GalvolinRunConfig;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device's ids. The phone ids need the SDK's permissions, which are asked for when missing:
 * once they are granted the ids are read, otherwise they stay empty; either way the UDID is made
 * anew from what is known.
 */
public class SystemInfo {
	public String imei;
	public String imsi;
	public String udid;
	public String android_id;

	/**
	 * Request code of the permission request; answers carrying any other code are ignored.
	 */
	public static final int PERMISSION_REQUEST = 0x6a1;
	private final PermissionResultListener listener;

	public SystemInfo(GalvolinRunConfig config) {
		Context context = config.getContext();
		android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Made before the phone ids are read, so it starts from android_id + "|null|null".
		udid = generateUDID();

		listener = new PermissionResultListener(this,
				(TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE), context);
		if (hasPermissions(context)) {
			// The listener may reach the controller, which is not assigned until this
			// constructor returns.
			new Handler(Looper.getMainLooper()).post(listener::onGranted);
		} else if (context instanceof Activity) {
			((Activity) context).requestPermissions(AppConfig.requiredPermissions, PERMISSION_REQUEST);
		} else {
			// Only an Activity can ask, so any other context counts as denied, also posted.
			new Handler(Looper.getMainLooper()).post(listener::onDenied);
		}
	}

	/** The answer to the permission request, handed on by the activity that asked. */
	public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
		if (requestCode != PERMISSION_REQUEST) {
			return;
		}
		// An empty result, as when the request is interrupted, counts as denied; one denial denies
		// all.
		boolean granted = grantResults.length > 0;
		for (int result : grantResults) {
			granted &= result == PackageManager.PERMISSION_GRANTED;
		}
		if (granted) {
			listener.onGranted();
		} else {
			listener.onDenied();
		}
	}

	/**
	 * True when AppConfig.requiredPermissions is empty.
	 */
	private static boolean hasPermissions(Context context) {
		for (String permission : AppConfig.requiredPermissions) {
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	/** A name-based UUID of the android id, the IMEI and the IMSI. */
	public String generateUDID() {
		String ids = android_id + "|" + imei + "|" + imsi;
		return UUID.nameUUIDFromBytes(ids.getBytes(StandardCharsets.UTF_8)).toString();
	}
}
