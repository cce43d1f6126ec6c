/*
 * Hosts the game. onCreate sets the Lua GL view as the content and hands the activity and a
 * main-thread Handler to the glue classes. It then builds the platform run configuration, with one
 * third-party login platform and three trackers, and initializes the platform with it. The start,
 * stop, activity-result and permission callbacks first run the superclass method and then forward
 * to the platform or its controller. Back opens an exit prompt instead of finishing the activity.
 */
package com.ixsalix.ldfs;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.galvolin.engine.ExitPrompt;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.thirdplatform.ThirdPlatformConfig;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Collections;
import java.util.HashMap;

/**
 * The game's activity: the Lua engine's surface, the Lua glue, and the Galvolin SDK it starts.
 */
public class ZuoYaoJi extends Cocos2dxActivity
{
	// The game's settings on the platform.
	static final String APP_ID = "10086";
	/**
	 * This key must match the one the platform holds for APP_ID. RequestPathTest shows that a
	 * request signed with any other key comes back as code -6.
	 */
	static final String APP_KEY = "c71c4b7ff10c7b98";
	static final String CHANNEL_ID = "gavegame";
	static final String FACEBOOK_APP_ID = "1780342815538563";
	static final String APPSFLYER_DEV_KEY = "ldfsDevKey";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new LuaGLSurfaceView(this));
		AndroidUtils.gActivity = this;
		// The Handler is created here on the main thread, so whatever it posts runs on the main
		// looper.
		CommonSDK_Utils.init(this, new Handler());

		GalvolinRunConfig config = new GalvolinRunConfig(this, APP_ID, APP_KEY, CHANNEL_ID,
				Configuration.ORIENTATION_LANDSCAPE);
		// The login platform takes its app id in a HashMap of named settings.
		HashMap<String, String> facebook = new HashMap<>();
		facebook.put("appId", FACEBOOK_APP_ID);
		config.getThirdPlatformList().add(new ThirdPlatformConfig("FacebookPlatform", facebook));
		// singletonMap is immutable, so copying it gives this tracker an ordinary HashMap like the
		// others.
		config.getTrackerList().add(new ThirdPlatformConfig("AppsFlyerTracker",
				new HashMap<>(Collections.singletonMap("devKey", APPSFLYER_DEV_KEY))));
		config.getTrackerList().add(new ThirdPlatformConfig("FacebookAnalyticsTracker", new HashMap<String, String>()));
		config.getTrackerList().add(new ThirdPlatformConfig("AdwordsTracker", new HashMap<String, String>()));
		// Initialization runs last, after every platform and tracker has been added to the config.
		// The callback only logs the result code.
		GalvolinPlatform.getInstance().init(this, config,
				code -> Log.d(CommonSDK_Utils.TAG, CommonSDK_Utils.TAG + "onPlatformInitComplete " + code));
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		GalvolinPlatform.getInstance().onActivityStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		GalvolinPlatform.getInstance().onActivityStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		GalvolinPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Results are forwarded to the system-info object. GlueJobsTest shows that a grant fills
		// in the phone ids, and a denial leaves them out and shows a toast.
		GalvolinController.getInstance().getSystemInfo().onRequestPermissionsResult(requestCode, grantResults);
	}

	@Override
	public void onBackPressed()
	{
		// super is not called, so Back never finishes the activity by itself. GlueJobsTest shows
		// the prompt's positive button finishing it.
		new ExitPrompt().show(this);
	}
}
