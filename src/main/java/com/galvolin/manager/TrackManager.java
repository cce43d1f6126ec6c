package com.galvolin.manager;

import com.galvolin.engine.manager.Lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics contract that also follows the platform lifecycle. trackEvent takes a TrackEvent,
 * which is a name plus string parameters added through chained put calls.
 */
public interface TrackManager extends Lifecycle {
	void trackEvent(TrackEvent event);

	/** A named analytics event with string parameters. */
	public static class TrackEvent {
		private final String name;
		private final Map<String, String> params = new HashMap<>();

		public TrackEvent(String name) {
			this.name = name;
		}

		public TrackEvent put(String key, String value) {
			params.put(key, value);
			return this;
		}

		public String getName() {
			return name;
		}

		public String getTag() {
			// The name followed by the printed key set. For example, name login with key method
			// gives login[method]; with several keys, the order follows the HashMap rather than
			// the order of insertion.
			return name + params.keySet();
		}

		public String getParam(String key) {
			return params.get(key);
		}
	}
}
