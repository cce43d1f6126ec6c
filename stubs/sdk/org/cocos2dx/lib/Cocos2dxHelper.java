// Stand-in for the Cocos2d-x engine helper: only the member the game code calls.
package org.cocos2dx.lib;

import android.os.Build;

public class Cocos2dxHelper {
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
