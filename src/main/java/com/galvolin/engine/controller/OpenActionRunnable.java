package com.galvolin.engine.controller;

/**
 * Posted two seconds after the open action; the pingback queue sends the action by itself, so
 * there is nothing left to do.
 */
class OpenActionRunnable implements Runnable {
	final GalvolinController controller;

	OpenActionRunnable(GalvolinController controller) {
		this.controller = controller;
	}

	/**
	 * Does no work; posting it has no effect beyond the delay.
	 */
	@Override
	public void run() {
	}
}
