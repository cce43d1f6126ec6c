/*
 * Sends the installed app's version name and version code to the update-check endpoint, reading
 * both from the package manager of the controller's context. The paired CheckVersionResponse
 * routes the result to one of the two abstract hooks.
 */
package com.galvolin.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.Debug;

import org.json.JSONObject;

public abstract class CheckVersionRequest extends GalvolinRequest {

	public CheckVersionRequest() {
		setRequestAddress(NetworkUtil.getBaseUrl()
				+ "/api/server/check_update_version");

		Context context = GalvolinController.getInstance().getContext();
		String pkgName = context.getPackageName();

		PackageInfo pInfo = null;
		try {
			pInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			Debug.w("CheckVersionRequest", "Cannot get PackageInfo.");
			Debug.w(e);
		}

		addParam("version_name", pInfo.versionName);
		// versionCode is an int, so concatenating it with "" gives its decimal text; for example,
		// 42 becomes "42".
		addParam("version_code", pInfo.versionCode + "");

		setResponse(new CheckVersionResponse(this));
	}

	//param code 返回码
	protected abstract void onCheckVersionSuccess(int code, JSONObject data);

	protected abstract void onCheckVersionFailed(int code, String message);

}
