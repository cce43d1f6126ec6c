/*
 * Handles share requests by delegating to the third-party platform manager. requestShare keeps a
 * single share handler registered, makes the calling activity active, and forwards the request to
 * the target platform or dispatches a disabled ShareEvent. The notify helpers dispatch ShareEvent
 * code 0 with the vendor, or codes 1, 2 and 3 with no vendor.
 */
package com.galvolin.engine.manager.impl;

import android.app.Activity;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.ShareEvent;
import com.galvolin.event.handler.ShareHandler;
import com.galvolin.manager.ShareManager;

import java.util.List;

public class ShareManagerImpl implements ShareManager {
    /**
     * Handler registered by the last requestShare call; it is unregistered on the next call, so
     * handlers do not accumulate in the event manager.
     */
    protected ShareHandler lastHandler;

    @Override
    public List<String> getEnabledPlatformNames() {
        return GalvolinController.getInstance().getThirdPlatformManager().getEnabledPlatformNames();
    }

    @Override
    public boolean isPlatformEnabled(String platformName) {
        return GalvolinController.getInstance().getThirdPlatformManager().isPlatformEnabled(platformName);
    }

    protected void notifyPlatformDisabled() {
        GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(2, null));
    }

    protected void notifyPlatformNotSupport() {
        GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(3, null));
    }

    protected void notifyShareFailed() {
        GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(1, null));
    }

    protected void notifyShareSuccess(String vendor) {
        GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(0, vendor));
    }

    @Override
    public void requestShare(Activity activity, String targetPlatform, ShareRequest request, ShareHandler handler) {
        if (this.lastHandler != null) {
            GalvolinController.getInstance().getEventManager().unregisterEventHandler(this.lastHandler);
        }
        // A null handler registers nothing and leaves lastHandler as it was.
        if (handler != null) {
            GalvolinController.getInstance().getEventManager().registerEventHandler(handler);
            this.lastHandler = handler;
        }
        GalvolinController.getInstance().getActivityManager().setActiveActivity(activity);
        // A disabled platform gets code 2 through notifyPlatformDisabled, after the new handler is
        // already registered.
        if (GalvolinController.getInstance().getThirdPlatformManager().isPlatformEnabled(targetPlatform)) {
            GalvolinController.getInstance().getThirdPlatformManager().getPlatform(targetPlatform).requestShare(request);
        } else {
            notifyPlatformDisabled();
        }
    }
}
