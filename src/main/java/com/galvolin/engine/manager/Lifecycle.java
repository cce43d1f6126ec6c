package com.galvolin.engine.manager;

import com.galvolin.engine.GalvolinRunConfig;

/**
 * A manager the controller initialises and releases with the platform.
 */
public interface Lifecycle {
	void init(GalvolinRunConfig config);

	/**
	 * Expected to undo what init set up.
	 */
	void release();
}
