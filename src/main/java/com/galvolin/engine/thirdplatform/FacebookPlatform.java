/*
 * Facebook sharing platform built by reflection from a parameter map. Share requests open either
 * an app-invite dialog or a share dialog on the active Activity. Each dialog reports back through
 * its own callback class, which dispatches ShareEvents. The one CallbackManager is shared with an
 * event handler that feeds it activity results, which are what finish the dialogs.
 */
package com.galvolin.engine.thirdplatform;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.AppInviteDialog;
import com.facebook.share.widget.ShareDialog;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.ShareEvent;
import com.galvolin.manager.ShareManager;
import com.galvolin.utils.Debug;

import java.util.Map;

public class FacebookPlatform extends BaseThirdPlatform {
    private static final String TAG = "FacebookPlatform";
    CallbackManager callbackManager;

    public FacebookPlatform(Map<String, String> map) {
        super(map);
        Debug.e(TAG, "FacebookPlatform");
        // A single CallbackManager serves every dialog this instance opens, so all results pass
        // through it.
        this.callbackManager = CallbackManager.Factory.create();
        // Without this handler, activity results never reach the CallbackManager and the dialog
        // callbacks never fire.
        GalvolinController.getInstance().getEventManager().registerEventHandler(new FacebookPlatformEventHandler(this));
        Debug.e(TAG, "FacebookPlatform");
    }

    @Override
    public int getIconResource() {
        return 0;
    }

    @Override
    public String getName() {
        return "Facebook";
    }

    @Override
    public void requestLogin() {
    }

    @Override
    public void requestShare(ShareManager.ShareRequest request) {
        Debug.e(TAG, "requestShare");
        // Share mode 1 is an app invite. Every other mode falls through to the ordinary share
        // dialog below.
        if (request.getShareMode() == 1) {
            AppInviteDialog inviteDialog = new AppInviteDialog((Activity) GalvolinController.getInstance().getActiveContext());
            inviteDialog.registerCallback(this.callbackManager, new FacebookAppInviteCallback(this));
            // Both the app link and the preview image link must be non-empty. Otherwise no dialog
            // is shown and an error event with code 1 is sent.
            if (!request.getTargetLink().isEmpty() && !request.getPictureLink().isEmpty()) {
                inviteDialog.show(new AppInviteContent.Builder().setApplinkUrl(request.getTargetLink()).setPreviewImageUrl(request.getPictureLink()).build());
                return;
            } else {
                GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(1, "Error Params"));
                return;
            }
        }
        ShareDialog shareDialog = new ShareDialog((Activity) GalvolinController.getInstance().getActiveContext());
        shareDialog.registerCallback(this.callbackManager, new FacebookShareCallback(this));
        // A target link takes priority. For example, a request with both a link and a bitmap
        // shares only the link.
        if (!TextUtils.isEmpty(request.getTargetLink())) {
            shareDialog.show(new ShareLinkContent.Builder().setContentUrl(Uri.parse(request.getTargetLink())).build());
        } else if (request.getPictureSource() == null) {
            GalvolinController.getInstance().getEventManager().dispatchEvent(new ShareEvent(1, "Error Params"));
        } else {
            shareDialog.show(new SharePhotoContent.Builder().addPhoto(new SharePhoto.Builder().setBitmap(request.getPictureSource()).build()).build());
        }
    }
}
