package com.ixsalix.ldfs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galvolin.ui.origin.OriginalLoginActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;

/** What a player does on the screens: open one the game started, type, tap. */
final class Player {

    static void idle(int millis) {
        // Moving the looper's clock forward also runs work posted with a delay inside that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static final AtomicInteger count = new AtomicInteger();

    /** A name no other test uses: the prefix, then digits. */
    static String unique(String prefix) {
        // The part from the clock has at most five digits and no padding, and the counter is
        // padded to three. For example, "amy" at a time ending 12345 as the seventh call gives
        // "amy12345007".
        return prefix + (System.currentTimeMillis() % 100000L) + String.format("%03d", count.incrementAndGet());
    }

    /** The next activity the given one started of the given class, brought up. */
    static <T extends Activity> T opened(Activity from, Class<T> type) throws InterruptedException {
        assertTrue(StartGame.await(() -> {
            Intent next;
            // Started activities of other classes, or with no component, are dropped from the
            // queue. The wanted one is only peeked, so it stays queued for the build below.
            while ((next = shadowOf(from).peekNextStartedActivity()) != null
                    && !type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
            }
            return next != null;
        }));
        // setup() runs create, start and resume. The idle afterwards runs what the screen posted
        // while coming up.
        T activity = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lua asks for the login; the login screen the SDK starts comes up. */
    static OriginalLoginActivity openLogin(Activity game) throws InterruptedException {
        CommonSDK_Utils.Login();
        return opened(game, OriginalLoginActivity.class);
    }

    /** Logs in with a password on the login screen, which then closes. */
    static void passwordLogin(Activity game, String account, String password) throws InterruptedException {
        OriginalLoginActivity login = openLogin(game);
        type(login, R.id.login_username_edittext, account);
        type(login, R.id.login_password_edittext, password);
        click(login, R.id.login_login_btn);
        // The screen closes only after the platform accepts the login.
        assertTrue(StartGame.await(login::isFinishing));
    }

    /** The first chunk of Lua sent after the given number of them. */
    static String awaitLua(int chunks) throws InterruptedException {
        assertTrue(StartGame.await(() -> ShadowAndroidUtils.chunks.size() > chunks));
        // Chunks are only appended, so the index equal to the old count holds the first new one.
        return ShadowAndroidUtils.chunks.get(chunks);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Work the click posted runs before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
