package com.galvolin.engine.track;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.thirdplatform.ThirdPlatformConfig;
import com.galvolin.manager.TrackManager;
import com.galvolin.utils.Debug;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every event to each configured tracker; one tracker failing does not stop the others.
 */
public class TrackManagerImpl implements TrackManager {
	/**
	 * Copy-on-write so trackEvent can iterate while init or release changes the list.
	 */
	private final List<Tracker> trackers = new CopyOnWriteArrayList<>();

	/** Builds the trackers named in the run config (class names in this package). */
	@Override
	public void init(GalvolinRunConfig config) {
		for (ThirdPlatformConfig tracker : config.getTrackerList()) {
			try {
				// The name must be a class in this package with an accessible constructor taking a
				// Map; otherwise that tracker is logged and skipped.
				trackers.add((Tracker) Class.forName("com.galvolin.engine.track." + tracker.getName())
						.getDeclaredConstructor(Map.class).newInstance(tracker.getParams()));
			} catch (ReflectiveOperationException e) {
				Debug.w("TrackManager", "Cannot create tracker " + tracker.getName());
				Debug.w(e);
			}
		}
	}

	@Override
	public void release() {
		trackers.clear();
	}

	@Override
	public void trackEvent(TrackEvent event) {
		for (Tracker tracker : trackers) {
			try {
				tracker.trackEvent(event);
			} catch (Exception e) {
				Debug.w("TrackManager", e);
			}
		}
	}
}
