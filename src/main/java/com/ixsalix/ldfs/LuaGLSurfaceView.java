/*
 * Cocos2dxGLSurfaceView subclass that only passes the context to its superclass constructor.
 */
package com.ixsalix.ldfs;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {

    public LuaGLSurfaceView(final Context context) {
        super(context);
    }

}
