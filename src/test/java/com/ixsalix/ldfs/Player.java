package com.ixsalix.ldfs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;

/** What a player does on the screens: open one the game started, type, tap. */
final class Player {

    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static final AtomicInteger count = new AtomicInteger();

    /** A name no other test uses: the prefix, then digits. */
    static String unique(String prefix) {
        return prefix + (System.currentTimeMillis() % 100000L) + String.format("%03d", count.incrementAndGet());
    }

    /** The next activity the given one started of the given class, brought up. */
    static <T extends Activity> T opened(Activity from, Class<T> type) throws InterruptedException {
        assertTrue(StartGame.await(() -> {
            Intent next;
            while ((next = shadowOf(from).peekNextStartedActivity()) != null
                    && !type.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivity();
            }
            return next != null;
        }));
        T activity = Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
