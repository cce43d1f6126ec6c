/*
 * Receives each event the track manager hands on to its trackers.
 */
package com.galvolin.engine.track;

import com.galvolin.manager.TrackManager;

public interface Tracker {
	void trackEvent(TrackManager.TrackEvent event);
}
