/*
 * A third-party platform offering login and sharing, shown by its icon and name.
 */
package com.galvolin.engine.thirdplatform;

import com.galvolin.manager.ShareManager;

public interface ThirdPlatform {
	int getIconResource();

	String getName();

	void requestLogin();

	void requestShare(ShareManager.ShareRequest request);
}
