// The program's start under Robolectric (Robolectric is the device): the platform server stand-in,
// the manifest's application, then the launcher's splash, then the game's activity; writes a PNG
// of the game's screen to target/screens/ and prints what the Lua side received. Run it with the
// README's start command.
package com.ixsalix.ldfs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.galvolin.engine.controller.AppConfig;
import com.galvolin.ui.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLog;

import stub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartGame {

    static PlatformServer server;

    /** The platform server stand-in, started once, with the client pointed at it. */
    public static PlatformServer server() throws Exception {
        if (server == null) {
            server = new PlatformServer(ZuoYaoJi.APP_KEY).start();
        }
        AppConfig.serverHost = server.host();
        return server;
    }

    /** Marks the device connected, as Wi-Fi. */
    public static void connect() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper, its clock going with the wall clock, until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Plays the splash and starts the activity it hands on to, as the device would. */
    public static ZuoYaoJi launch() throws Exception {
        server();
        connect();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        ZuoYaoJi game = Robolectric.buildActivity(ZuoYaoJi.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /** Draws the activity's window into a PNG file. */
    public static File capture(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
        await(() -> !server.pingbacks.isEmpty());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CommonSDK_Utils.TAG)) {
            System.out.println("game: " + item.msg);
        }
        System.out.println("screen: " + capture(game, "start").getPath());
        System.out.println("pingbacks received by the platform server: " + server.pingbacks);
        System.out.println("lua received " + ShadowAndroidUtils.chunks.size() + " chunk(s)");
    }
}
