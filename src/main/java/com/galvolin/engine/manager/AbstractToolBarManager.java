/*
 * Base for the floating toolbar manager; subclasses show, hide and release it and keep the
 * activity it sits on.
 */
package com.galvolin.engine.manager;

import android.app.Activity;

import com.galvolin.event.handler.AccountEventHandler;

import java.lang.ref.SoftReference;

/**
 * The floating toolbar over the game's activity.
 */
public abstract class AbstractToolBarManager {
	protected SoftReference<Activity> activityRef;

	public Activity getActivityContext() {
		// Null when no activity was set or the soft reference has been cleared.
		return activityRef == null ? null : activityRef.get();
	}

	public abstract void registerAccountEvent(Activity activity, AccountEventHandler handler);

	public abstract void release();

	public abstract void show();

	public abstract void hide();
}
