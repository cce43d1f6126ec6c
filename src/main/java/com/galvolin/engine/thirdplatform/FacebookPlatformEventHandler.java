/*
 * Forwards each activity result event to the Facebook platform's CallbackManager, letting open
 * Facebook dialogs finish.
 */
package com.galvolin.engine.thirdplatform;

import com.galvolin.event.Handle;
import com.galvolin.event.exevent.ActivityResultEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.utils.Debug;

class FacebookPlatformEventHandler implements EventHandler {
    final FacebookPlatform platform;

    FacebookPlatformEventHandler(FacebookPlatform facebookPlatform) {
        this.platform = facebookPlatform;
    }

    @Handle({ActivityResultEvent.class})
    private void onActivityResult(ActivityResultEvent activityResultEvent) {
        Debug.e("FacebookPlatform", "onActivityResult " + activityResultEvent.getRequestCode());
        // Request code, result code and data are passed through unchanged, and the CallbackManager
        // matches them to its dialogs.
        this.platform.callbackManager.onActivityResult(activityResultEvent.getRequestCode(), activityResultEvent.getResultCode(), activityResultEvent.getData());
    }
}
