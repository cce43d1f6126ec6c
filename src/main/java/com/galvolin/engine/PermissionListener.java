/*
 * Callback pair that reports whether the permissions asked for were granted or denied.
 */
package com.galvolin.engine;

public interface PermissionListener {
	void onGranted();

	void onDenied();
}
