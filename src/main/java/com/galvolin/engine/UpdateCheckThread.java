/*
 * Runs the version check on its own thread by building an UpdateCheckCallback tied to this
 * platform and calling connect.
 */
package com.galvolin.engine;

import com.galvolin.utils.Debug;

class UpdateCheckThread extends Thread {
	final GalvolinPlatform platform;
	
	UpdateCheckThread(GalvolinPlatform platform) {
		this.platform = platform;
	}
	@Override
	public void run() {
		Debug.i("check()");
		
		UpdateCheckCallback callback = new UpdateCheckCallback(this);
		callback.connect();
	}	
}
