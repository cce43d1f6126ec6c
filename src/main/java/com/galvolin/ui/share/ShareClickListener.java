/*
 * Share button handler that copies the edited text into the request, asks the named third-party
 * platform to share it, and closes the share screen.
 */
package com.galvolin.ui.share;

import android.view.View;
import android.widget.EditText;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.ShareManager;

class ShareClickListener implements View.OnClickListener {

    final ShareActivity activity;
    final ShareManager.ShareRequest request;
    final EditText text;
    final String platformName;

    ShareClickListener(ShareActivity activity, ShareManager.ShareRequest request, EditText text,
            String platformName) {
        this.activity = activity;
        this.request = request;
        this.text = text;
        this.platformName = platformName;
    }

    @Override
    public void onClick(View v) {
        // The text is read at click time, so the user's edits replace the message the request
        // arrived with.
        request.setMessage(text.getText().toString());

        GalvolinController.getInstance().getThirdPlatformManager().getPlatform(platformName)
                .requestShare(request);

        activity.finish();

    }

}
