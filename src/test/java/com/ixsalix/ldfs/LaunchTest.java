/*
 * Launches the game under Robolectric against the platform server that StartGame provides, and
 * checks the start-up path: the SDK wiring, the update check and the init callback that the game
 * logs. The state the tests read is shared singletons, logs and dialogs. So the helpers scan
 * ShadowLog for the init line and poll with StartGame.await instead of sleeping a fixed time. The
 * after-hook clears any update offer on the shared server, so the next launch shows no update
 * dialog.
 */
package com.ixsalix.ldfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.impl.GaveGamePaymentManagerImpl;
import com.galvolin.engine.manager.impl.UserManagerImpl;
import com.galvolin.utils.GalvolinString;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * True once any log item under the game's tag ends with the init-complete line carrying 0. The
     * log is scanned afresh on each call, so the method can be passed to StartGame.await and
     * polled.
     */
    static boolean initCompleted() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(CommonSDK_Utils.TAG)) {
            if (item.msg.endsWith("onPlatformInitComplete 0")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Polls until Robolectric has recorded an alert dialog, then returns the newest one.
     */
    static AlertDialog awaitAlert() throws InterruptedException {
        StartGame.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @After
    public void offerNoUpdate() throws Exception {
        // The server object outlives each test, so an update offer set by one test would otherwise
        // show its dialog at the next launch.
        StartGame.server().updateVersion = null;
    }

    @Test
    public void launcherStartsTheGameAndInitCompletesAgainstThePlatform() throws Exception {
        PlatformServer server = StartGame.server();
        // Pingbacks are counted before launch, so only those this launch sends are checked,
        // starting at that index.
        int pingbacks = server.pingbacks.size();
        ZuoYaoJi game = StartGame.launch();

        assertSame(game, AndroidUtils.gActivity);
        assertSame(game, CommonSDK_Utils.ACTIVITY);
        GalvolinController controller = GalvolinController.getInstance();
        assertSame(game, controller.getActivityManager().getActiveActivity());
        // The SDK's string table must have been filled from the game's resources during launch.
        assertEquals(game.getString(R.string.tivic_network_loading_loading), GalvolinString.network_loading_loading);
        assertTrue(GalvolinPlatform.getInstance().getUserManager() instanceof UserManagerImpl);
        assertTrue(GalvolinPlatform.getInstance().getPaymentManager() instanceof GaveGamePaymentManagerImpl);
        assertEquals("Facebook", GalvolinPlatform.getInstance().getShareManager().getEnabledPlatformNames().get(0));

        assertTrue(StartGame.await(LaunchTest::initCompleted));
        assertTrue(StartGame.await(() -> server.pingbacks.size() > pingbacks));
        // The first pingback sent after launch must carry action 2.
        assertEquals("2", server.pingbacks.get(pingbacks).get("action"));
        // The loading dialog shown around the check is gone.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull(loading);
        assertFalse(loading.isShowing());
    }

    @Test
    public void offeredUpdateShowsItsDialogAndOpensItsAddress() throws Exception {
        // With force_update 0, init still completes while the dialog is up, as the asserts below
        // show.
        StartGame.server().updateVersion = new JSONObject().put("force_update", 0)
                .put("url", "https://platform.example/ldfs.apk").put("description", "New heroes");
        ZuoYaoJi game = StartGame.launch();

        AlertDialog dialog = awaitAlert();
        assertEquals("New heroes", shadowOf(dialog).getMessage().toString());
        assertTrue(StartGame.await(LaunchTest::initCompleted));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before started activities are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("https://platform.example/ldfs.apk", openedAddress(game));
    }

    /** The address the game opened, past the permission request of its start. */
    static String openedAddress(ZuoYaoJi game) {
        // Skips earlier started activities, such as the permission request at start, up to the
        // first ACTION_VIEW intent. With no such intent left, getNextStartedActivity gives null
        // and the loop ends in a NullPointerException, failing the test.
        Intent opened;
        do {
            opened = shadowOf(game).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(opened.getAction()));
        return opened.getDataString();
    }

    @Test
    public void forcedUpdateLeavesInitIncomplete() throws Exception {
        StartGame.server().updateVersion = new JSONObject().put("force_update", 1)
                .put("url", "https://platform.example/ldfs.apk").put("description", "Required");
        ZuoYaoJi game = StartGame.launch();

        AlertDialog dialog = awaitAlert();
        assertEquals("Required", shadowOf(dialog).getMessage().toString());
        // With force_update 1 the dialog cannot be cancelled. After the click it stays showing and
        // init never completes.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("https://platform.example/ldfs.apk", openedAddress(game));
        assertFalse(initCompleted());
    }

    @Test
    public void failedCheckIsRetriedOnceThePlatformIsBack() throws Exception {
        PlatformServer server = StartGame.server();
        // Stopping the server makes the update check at launch fail. The finally block restarts
        // the server even if launch throws, so later tests still have one.
        server.stop();
        ZuoYaoJi game;
        try {
            game = StartGame.launch();
        } finally {
            server.start();
        }
        AlertDialog dialog = awaitAlert();
        assertEquals(game.getString(R.string.tivic_update_check_title_net_error), shadowOf(dialog).getTitle().toString());
        assertFalse(initCompleted());

        // The positive button retries the check, which now reaches the restarted server and lets
        // init complete.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StartGame.await(LaunchTest::initCompleted));
    }
}
