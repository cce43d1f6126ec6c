/*
 * Screen that lets the user edit and confirm a pending share before it goes to a third-party
 * platform. It takes the request left in a static holder, fills the message, app name,
 * description, caption and optional picture views from it, and hands the request to a click
 * listener along with the platform name from the launch intent. Back, or a launch with no pending
 * request, dispatches a share event and closes the screen. Activity results, start and stop are
 * forwarded to the platform singleton.
 */
package com.galvolin.ui.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.ShareEvent;
import com.galvolin.manager.ShareManager;
import com.galvolin.utils.Debug;
import com.galvolin.utils.TR;

public class ShareActivity extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The platform singleton sees each result before the framework's default handling runs.
        GalvolinPlatform.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Dispatches a share event with code 4 and no payload before closing; both the Back key
        // and the no-request case in onCreate pass through here.
        GalvolinController.getInstance().getEventManager()
                .dispatchEvent(new ShareEvent(4, null));

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Orientation follows the controller's stored value; any value other than landscape or
        // portrait leaves the system default in place.
        if (GalvolinController.getInstance().getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (GalvolinController.getInstance().getScreenOrientation() == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(TR.layout.tivic_origin_share_view);

        Intent intent = getIntent();
        // Take the pending request and clear it
        ShareManager.ShareRequest request = ShareManager.ShareRequest.Holder.request;
        // The holder is cleared so the same request is not reused; a launch without a new request,
        // such as a recreation, has nothing to share and leaves as Back does.
        ShareManager.ShareRequest.Holder.request = null;
        if (request == null) {
            // Reuses the Back path so the same share event is sent as when the user backs out.
            onBackPressed();
            return;
        }
        // The platform name is passed to the button listener unchanged, and the listener looks the
        // platform up by it at click time.
        String platform = intent.getStringExtra("platform_name");

        EditText editText = (EditText) findViewById(TR.id.tivic_share_edittext);
        editText.setText(request.getMessage());

        ((TextView) findViewById(TR.id.tivic_share_appname)).setText(request.getAppName());
        ((TextView) findViewById(TR.id.tivic_share_description)).setText(request.getDescription());
        ((TextView) findViewById(TR.id.tivic_share_caption)).setText(request.getCaption());

        findViewById(TR.id.tivic_share_sharebtn).setOnClickListener(
                new ShareClickListener(this, request, editText, platform));

        Debug.e("SHARE", "xx");
        // Without a picture the image view is set to GONE, so it takes no space in the layout.
        if (request.getPictureSource() != null) {
            Debug.e("SHARE", "BITMAP");
            ((ImageView) findViewById(TR.id.tivic_share_image)).setImageBitmap(request
                    .getPictureSource());
        } else {
            findViewById(TR.id.tivic_share_image).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        GalvolinPlatform.getInstance().onActivityStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        GalvolinPlatform.getInstance().onActivityStop();
        super.onStop();
    }

}
