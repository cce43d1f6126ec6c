/*
 * Adapts a Facebook share dialog's callbacks into ShareEvents dispatched through the controller's
 * event manager. It uses the same codes as the invite callback: 0 for success, 4 for cancel, 1 for
 * error.
 */
package com.galvolin.engine.thirdplatform;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.ShareEvent;
import com.galvolin.utils.Debug;

class FacebookShareCallback implements FacebookCallback {
    final FacebookPlatform platform;

    FacebookShareCallback(FacebookPlatform facebookPlatform) {
        this.platform = facebookPlatform;
    }

    public void handleResult(Sharer.Result result) {
        Debug.e("FacebookPlatform", "onSuccess");
        // Success carries the result's post id as the event data.
        GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(0, result.getPostId()));
    }

    @Override
    public void onCancel() {
        Debug.e("FacebookPlatform", "onCancel");
        GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(4, null));
    }

    @Override
    public void onError(FacebookException facebookException) {
        Debug.e("FacebookPlatform", "onError" + facebookException.toString());
        GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(1, facebookException.toString()));
    }

    /**
     * A value that is not a Sharer.Result throws ClassCastException here.
     */
    @Override
    public void onSuccess(Object result) {
        handleResult((Sharer.Result) result);
    }
}
