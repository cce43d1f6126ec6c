package com.galvolin.engine;

/**
 * Process-wide settings kept in static fields; deferOpenAction starts off.
 */
public class EngineConfig {
	/** When set, the open action is sent once the permission request has an answer. */
	public static boolean deferOpenAction = false;
}
