/*
 * Static Android helpers: channel name and id getters, network type lookup, MiPush alias and topic
 * registration, process exit and relaunch, and a native hook that runs Lua source. The push,
 * network and restart methods read gActivity, so it must be assigned before any of them runs.
 */
package com.ixsalix.ldfs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushClient;

public class AndroidUtils
{

	public static String channelName = "gavegame";
	public static int channelID = 0;

	public static Activity gActivity = null;

	public static String ChannelName()
	{
		return channelName;
	}

	
	public static int ChannelID()
	{
		return channelID;
	}

	public static void SystemExit()
	{
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	
	/**
	 * Last result of NetworkSt: 2 for Wi-Fi, 1 for mobile data, 0 when no network is active or the
	 * type is anything else.
	 */
	public static int networkSt = 0;

	public static void MiPush_setAlias(String alias)
	{
		Log.d("mipush", "MiPushClient.setAlias " + alias);
		MiPushClient.setAlias(gActivity, alias, null);
	}

	public static void MiPush_subscribe(String topic)
	{
		Log.d("mipush", "MiPushClient.subscribe " + topic);
		MiPushClient.subscribe(gActivity, topic, null);
	}

	
	public static int NetworkSt()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) gActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI)
		{
			networkSt = 2;
		}
		else if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE)
		{
			networkSt = 1;
		}
		else
		{
			networkSt = 0;
		}
		return networkSt;
	}

	public static void RestartGame()
	{
		Intent intent = gActivity.getPackageManager().getLaunchIntentForPackage(gActivity.getPackageName());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The relaunch works only because startActivity is called before the process is killed.
		gActivity.startActivity(intent);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Implemented in native code; LoginCB and Logout pass it a complete Lua chunk as text.
	 */
	public static native void excuteLuaCode(String arg);

}
