/*
 * Handles the outcome of a version-check request. A failure goes to the platform's check-failed
 * dialog. A success shows the update dialog when the response has an update_version object. It
 * then reports init completion with code 0, except for a forced update or a third platform.
 */
package com.galvolin.engine;

import com.galvolin.network.CheckVersionRequest;
import com.galvolin.utils.Debug;

import org.json.JSONObject;

class UpdateCheckCallback extends CheckVersionRequest {
	final UpdateCheckThread checkThread;
	UpdateCheckCallback(UpdateCheckThread checkThread){ this.checkThread = checkThread; }

	@Override
	protected void onCheckVersionFailed(int status, String message) {
		Debug.i("onCheckFailed()");
		this.checkThread.platform.showCheckFailedDialog(status, message);
	}

	@Override
	protected void onCheckVersionSuccess(int status, JSONObject json) {
		try {
			Debug.i("onCheckSuccess()");
			
			if(json != null && json.has("update_version")){
				JSONObject updateJson = json.getJSONObject("update_version");
				boolean forceUpdate = updateJson.getInt("force_update") == 1;
				this.checkThread.platform.showUpdateDialog(forceUpdate, updateJson.getString("url"), updateJson.getString("description"));
				
				// A forced update never reports completion from here, and neither branch reports
				// it for a third platform.
				if(!forceUpdate && !GalvolinPlatform.isThirdPlatform)
					GalvolinPlatform.callback.onPlatformInitComplete(0);
				
			}else{
				if (!GalvolinPlatform.isThirdPlatform)
					GalvolinPlatform.callback.onPlatformInitComplete(0);
				
			}
		} catch (Exception e) {
			// Any JSON error, such as a missing force_update, url or description key, reports -2
			// instead of 0.
			GalvolinPlatform.callback.onPlatformInitComplete(-2);
			Debug.e("onCheckSuccess() Exception " + e.toString());
		}
	}

}
