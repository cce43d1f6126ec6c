package com.galvolin.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's open activities, held weakly so a finished one can be collected.
 */
public final class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	private final List<WeakReference<Activity>> activities = new ArrayList<>();

	public static ActivityStack getInstance() {
		return instance;
	}

	/**
	 * Each call adds an entry; adding the same activity twice makes two.
	 */
	public synchronized void add(Activity activity) {
		activities.add(new WeakReference<>(activity));
	}
}
