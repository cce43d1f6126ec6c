package com.galvolin.engine;

import android.content.Context;

import com.galvolin.engine.thirdplatform.ThirdPlatformConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What a game tells the SDK at init: its ids, its screen orientation
 * (Configuration.ORIENTATION_*), the third-party platforms and the trackers to build (class names
 * in engine.thirdplatform and engine.track).
 */
public class GalvolinRunConfig {
	/**
	 * Given at init; SystemInfo reads it and asks for permissions through it when it is an
	 * Activity.
	 */
	private final Context context;
	private final String appId;
	private final String appKey;
	private final String channelId;
	private final int screenOrientation;
	/**
	 * These are returned live, not copied: callers fill them after construction and the SDK reads
	 * the same objects.
	 */
	private final Map<String, String> extraAttributeMap = new HashMap<>();
	private final List<ThirdPlatformConfig> thirdPlatformList = new ArrayList<>();
	private final List<ThirdPlatformConfig> trackerList = new ArrayList<>();

	/**
	 * Values are stored unchecked; screenOrientation should be a Configuration.ORIENTATION_*
	 * value.
	 */
	public GalvolinRunConfig(Context context, String appId, String appKey, String channelId, int screenOrientation) {
		this.context = context;
		this.appId = appId;
		this.appKey = appKey;
		this.channelId = channelId;
		this.screenOrientation = screenOrientation;
	}

	public Context getContext() {
		return context;
	}

	/** A game runs against the platform's service host, not its dev host. */
	public boolean isDebug() {
		return false;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getChannelId() {
		return channelId;
	}

	public int getScreenOrientation() {
		return screenOrientation;
	}

	public Map<String, String> getExtraAttributeMap() {
		return extraAttributeMap;
	}

	/** No fixed language: the device's is used. */
	public Locale getLocale() {
		return null;
	}

	public List<ThirdPlatformConfig> getThirdPlatformList() {
		return thirdPlatformList;
	}

	public List<ThirdPlatformConfig> getTrackerList() {
		return trackerList;
	}
}
