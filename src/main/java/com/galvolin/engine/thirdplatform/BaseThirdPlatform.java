package com.galvolin.engine.thirdplatform;

import java.util.Map;

/**
 * A platform built from its configured parameters.
 */
public abstract class BaseThirdPlatform implements ThirdPlatform {
	/**
	 * Stored as passed, so later changes to the caller's map show here.
	 */
	protected final Map<String, String> params;

	public BaseThirdPlatform(Map<String, String> params) {
		this.params = params;
	}
}
