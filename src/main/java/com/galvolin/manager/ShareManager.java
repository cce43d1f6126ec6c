/*
 * The contract for sharing. A caller can list the enabled platform names or test a single one,
 * then call requestShare with a platform name, a ShareRequest and a ShareHandler that receives
 * ShareEvent result codes. ShareRequest is a plain mutable bean whose picture can be given as a
 * link or as an in-memory Bitmap.
 */
package com.galvolin.manager;

import android.app.Activity;
import android.graphics.Bitmap;

import com.galvolin.event.handler.ShareHandler;

import java.util.List;

public interface ShareManager {
	List<String> getEnabledPlatformNames();

	boolean isPlatformEnabled(String platformName);

	/**
	 * According to ShareHandler's codes, a disabled platform comes back as result 2 and an
	 * unsupported one as result 3.
	 */
	void requestShare(Activity activity, String platformName, ShareRequest request, ShareHandler handler);

	/** What to share; shareMode 1 is an app invite, 0 a post. */
	public static class ShareRequest {
		private String message;
		private String appName;
		private String description;
		private String caption;
		private String targetLink;
		private String pictureLink;
		private Bitmap pictureSource;
		private int shareMode;

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getAppName() {
			return appName;
		}

		public void setAppName(String appName) {
			this.appName = appName;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getCaption() {
			return caption;
		}

		public void setCaption(String caption) {
			this.caption = caption;
		}

		public String getTargetLink() {
			return targetLink;
		}

		public void setTargetLink(String targetLink) {
			this.targetLink = targetLink;
		}

		public String getPictureLink() {
			return pictureLink;
		}

		public void setPictureLink(String pictureLink) {
			this.pictureLink = pictureLink;
		}

		public Bitmap getPictureSource() {
			return pictureSource;
		}

		public void setPictureSource(Bitmap pictureSource) {
			this.pictureSource = pictureSource;
		}

		public int getShareMode() {
			return shareMode;
		}

		public void setShareMode(int shareMode) {
			this.shareMode = shareMode;
		}

		/** The request handed to the share screen. */
		public static class Holder {
			/**
			 * Holds one request for the whole process, so storing a new one replaces the previous.
			 * Whatever it references, a Bitmap included, stays reachable while it is set.
			 */
			public static ShareRequest request;
		}
	}
}
