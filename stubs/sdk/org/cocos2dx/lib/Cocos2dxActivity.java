// Stand-in for the Cocos2d-x engine's activity (the engine is not rebuilt): only the members the
// game code calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    private static Context sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    /** Hides the system bars of the running game activity. */
    public static void setSystemUI() {
        if (sContext instanceof Activity) {
            final Activity activity = (Activity) sContext;
            activity.runOnUiThread(() -> activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        }
    }
}
