/*
 * Adapts a Facebook app-invite dialog's callbacks into ShareEvents dispatched through the
 * controller's event manager. Success sends code 0 with the result data as text. Cancel sends code
 * 4 with no data. Error sends code 1 with the exception text.
 */
package com.galvolin.engine.thirdplatform;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.AppInviteDialog;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.ShareEvent;
import com.galvolin.utils.Debug;

class FacebookAppInviteCallback implements FacebookCallback {
    final FacebookPlatform platform;

    FacebookAppInviteCallback(FacebookPlatform facebookPlatform) {
        this.platform = facebookPlatform;
    }

    /**
     * The invite result's data map is sent through its toString form, so receivers get one string
     * rather than the map.
     */
    public void handleResult(AppInviteDialog.Result result) {
        Debug.e("FacebookPlatform", "onSuccess");
        GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(0, result.getData().toString()));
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
     * The raw callback hands over an Object. A value that is not an AppInviteDialog.Result throws
     * ClassCastException here.
     */
    @Override
    public void onSuccess(Object result) {
        handleResult((AppInviteDialog.Result) result);
    }
}
