/*
 * Passes messages to android.util.Log at the debug, info, warning and error levels. Some forms
 * take an explicit tag, and shorter forms fall back to TAG. Messages go through String.valueOf, so
 * a null message is logged as the text "null".
 */
package com.galvolin.utils;

import android.util.Log;

/**
 * Logging front for the SDK; the one-argument forms use the SDK's own tag.
 */
public final class Debug {
	private static final String TAG = "Galvolin";

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void w(String msg) {
		w(TAG, msg);
	}

	public static void w(Throwable t) {
		w(TAG, t);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, String.valueOf(msg));
	}

	public static void w(String tag, Throwable t) {
		Log.w(tag, t);
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void e(Throwable t) {
		// The throwable's toString becomes the message, and the throwable itself is passed as well
		// so its stack trace is logged.
		Log.e(TAG, String.valueOf(t), t);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
