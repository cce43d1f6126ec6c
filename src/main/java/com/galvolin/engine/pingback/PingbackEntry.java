package com.galvolin.engine.pingback;

import java.util.Map;

/**
 * One statistics action waiting to be sent.
 */
class PingbackEntry {
	final int action;
	final Map<String, String> values;
	/**
	 * Epoch seconds taken when the entry is created, not when it is sent.
	 */
	final long time = System.currentTimeMillis() / 1000;

	PingbackEntry(int action, Map<String, String> values) {
		this.action = action;
		this.values = values;
	}
}
