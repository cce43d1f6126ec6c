// The program's start under Robolectric (Robolectric is the device): the manifest's application,
// then the launcher's splash, then the game's activity; writes a PNG of the game's screen to
// target/screens/ and prints what the Lua side received. Run it with the README's start command.
package com.ixsalix.ldfs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galvolin.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartGame {

    /** Plays the splash and starts the activity it hands on to, as the device would. */
    public static ZuoYaoJi launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        ZuoYaoJi game = Robolectric.buildActivity(ZuoYaoJi.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /** Draws the activity's window into a PNG file. */
    public static File capture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        ZuoYaoJi game = launch();
        System.out.println("screen: " + capture(game, "start").getPath());
        System.out.println("lua received " + ShadowAndroidUtils.chunks.size() + " chunk(s)");
    }
}
