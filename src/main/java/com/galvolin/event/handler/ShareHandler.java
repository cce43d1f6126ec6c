/*
 * Turns each ShareEvent into one of five callbacks by result code; on success only the event's
 * message is passed on, as the post id. The dispatcher is private and reached through its @Handle
 * annotation, so subclasses supply only the callbacks, and codes outside 0 to 4 are ignored.
 */
package com.galvolin.event.handler;

import com.galvolin.event.Handle;
import com.galvolin.event.ShareEvent;

public abstract class ShareHandler implements EventHandler {
	@Handle(ShareEvent.class)
	private void onShareEvent(ShareEvent event) {
		// Result codes: 0 shared, 1 failed, 2 platform disabled, 3 not supported, 4 cancelled.
		switch (event.getResult()) {
		case 0:
			onShareSuccess(event.getMessage());
			break;
		case 1:
			onShareFailed();
			break;
		case 2:
			onPlatformDisabled();
			break;
		case 3:
			onPlatformNotSupport();
			break;
		case 4:
			onUserCancel();
			break;
		default:
			break;
		}
	}

	protected abstract void onShareSuccess(String postId);

	protected abstract void onShareFailed();

	protected abstract void onPlatformDisabled();

	protected abstract void onPlatformNotSupport();

	protected abstract void onUserCancel();
}
