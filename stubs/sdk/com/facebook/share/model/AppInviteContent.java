// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt): plain, only the
// members the project calls.
package com.facebook.share.model;

public class AppInviteContent {
    public final String applinkUrl, previewImageUrl;

    AppInviteContent(String applinkUrl, String previewImageUrl) {
        this.applinkUrl = applinkUrl;
        this.previewImageUrl = previewImageUrl;
    }

    public static class Builder {
        private String applinkUrl, previewImageUrl;

        public Builder setApplinkUrl(String url) {
            this.applinkUrl = url;
            return this;
        }

        public Builder setPreviewImageUrl(String url) {
            this.previewImageUrl = url;
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent(applinkUrl, previewImageUrl);
        }
    }
}
