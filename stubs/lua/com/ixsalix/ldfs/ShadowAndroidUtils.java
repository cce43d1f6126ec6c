// Stand-in for the game's Lua engine (a native library of the Cocos2d-x engine, not rebuilt): a
// Robolectric shadow of the native AndroidUtils.excuteLuaCode that prints each chunk it is given
// as "lua: <chunk>" and keeps them for a run to read.
package com.ixsalix.ldfs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidUtils.class)
public class ShadowAndroidUtils {
    public static final List<String> chunks = new CopyOnWriteArrayList<>();

    @Implementation
    protected static void excuteLuaCode(String chunk) {
        System.out.println("lua: " + chunk);
        chunks.add(chunk);
    }
}
