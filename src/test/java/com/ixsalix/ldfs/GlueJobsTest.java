/*
 * Tests the Java glue that the game's Lua calls, on a game launched through StartGame.launch. The
 * areas covered are device details, the clipboard, network state and channel, restart and exit,
 * the Back prompt, the network-failure dialog, the login toast, permission results that shape the
 * device id, and the push client's alias, topics and log upload. Calls that Lua makes from its own
 * thread go through fromLua, which runs them on a new thread, waits for it and rethrows any
 * exception. Dialogs and toasts are checked only after the main looper has been idled.
 */
package com.ixsalix.ldfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.galvolin.engine.EngineConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.controller.SystemInfo;
import com.galvolin.ui.SplashActivity;
import com.galvolin.utils.GalvolinString;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.push.log.LogManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class GlueJobsTest {
    /**
     * These permission names accompany each simulated result, and the int arrays below follow the
     * same order.
     */
    static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @After
    public void openActionAtInit() {
        // The flag is static, so resetting it after each test stops a test that defers the open
        // action from affecting the others.
        EngineConfig.deferOpenAction = false;
    }

    /** Runs a call as the game's Lua does, on its own thread. */
    static <T> T fromLua(java.util.concurrent.Callable<T> call) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // A separate thread stands in for Lua's thread, so the glue is called from off the main
        // thread, as it is in the game.
        Thread gl = new Thread(() -> {
            try {
                result.set(call.call());
            } catch (Exception e) {
                result.set(e);
            }
        });
        gl.start();
        gl.join();
        // An exception from the call is stored as the result and rethrown here on the test thread,
        // so it fails the test instead of being lost with the worker thread.
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        // The cast is unchecked, so the caller's T must match the type the call actually returns.
        @SuppressWarnings("unchecked")
        T value = (T) result.get();
        return value;
    }

    static TelephonyManager telephony() {
        return (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Test
    public void deviceInfoIsReadFromTheGamesContext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PHONE);
        shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony()).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        ZuoYaoJi game = StartGame.launch();

        // SimState maps the ready SIM state to "ready", and PhoneType maps the GSM type to "GSM".
        assertEquals("ready", fromLua(MobileUtils::SimState));
        assertEquals("GSM", fromLua(MobileUtils::PhoneType));
        String udid = fromLua(MobileUtils::getOpenUDID);
        // The open UDID is stable: a second call returns the same value.
        assertEquals(udid, fromLua(MobileUtils::getOpenUDID));
        String firstLine;
        try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
            firstLine = meminfo.readLine();
        }
        // getTotalMemory returns the second whitespace-separated field of the first /proc/meminfo
        // line, for example "2048000" from "MemTotal: 2048000 kB".
        assertEquals(firstLine.split("\\s+")[1], fromLua(MobileUtils::getTotalMemory));
        assertEquals(game.getCacheDir().getPath(), fromLua(MobileUtils::getWritablePath));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), fromLua(MobileUtils::getDeviceAPIVersion));
        assertEquals(Build.BOARD + "_" + Build.DEVICE + "(" + Build.MODEL + ")", fromLua(MobileUtils::getDeviceModel));

        // SIM state is read on every call, so changing it after launch turns the answer into
        // "noSIM".
        shadowOf(telephony()).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("noSIM", fromLua(MobileUtils::SimState));
    }

    @Test
    public void textsFromLuaLandOnTheClipboard() throws Exception {
        ZuoYaoJi game = StartGame.launch();
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both copies run on the worker thread. Reading the clip between them shows the first one
        // landed, and the final read shows the second replaced it.
        String first = fromLua(() -> {
            MobileUtils.setStringToPasteBoard("GIFT-2024");
            String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            MobileUtils.setStringToPasteBoard("GIFT-2025");
            return copied;
        });
        assertEquals("GIFT-2024", first);
        assertEquals("GIFT-2025", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void networkStateMapsWifiMobileAndNone() throws Exception {
        StartGame.launch();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The test's default active network gives 2, a connected mobile network gives 1, and no
        // network gives 0.
        assertEquals(Integer.valueOf(2), fromLua(AndroidUtils::NetworkSt));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(Integer.valueOf(1), fromLua(AndroidUtils::NetworkSt));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Integer.valueOf(0), fromLua(AndroidUtils::NetworkSt));
        // The channel name is ZuoYaoJi's CHANNEL_ID, while ChannelID returns 0 here.
        assertEquals("gavegame", AndroidUtils.ChannelName());
        assertEquals(0, AndroidUtils.ChannelID());
    }

    @Test
    public void restartRelaunchesTheLauncherAndEndsTheProcess() throws Exception {
        ZuoYaoJi game = StartGame.launch();
        ShadowProcess.clearKilledProcesses();
        AndroidUtils.RestartGame();
        Intent relaunch;
        // Started intents that have no component are skipped until the explicit relaunch appears.
        do {
            relaunch = shadowOf(game).getNextStartedActivity();
        } while (relaunch.getComponent() == null);
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        // Restart also kills the process. Clearing the killed list before each step lets
        // SystemExit be checked on its own.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        AndroidUtils.SystemExit();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backOnTheGameAsksBeforeLeaving() throws Exception {
        ZuoYaoJi game = StartGame.launch();
        game.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(game.getString(R.string.tivic_exit_title), shadowOf(ask).getTitle().toString());
        assertFalse(game.isFinishing());
        // The positive button confirms leaving, and the looper is idled so any posted finish has
        // run before the check.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void failedNetworkDialogRetriesOrLeaves() throws Exception {
        ZuoYaoJi game = StartGame.launch();
        // The init flag is cleared first so the retry button's effect on it can be seen.
        CommonSDK_Utils.isInited = false;
        java.util.concurrent.Callable<Object> networkLost = () -> {
            CommonSDK_Utils.InterNetFaile();
            return null;
        };
        fromLua(networkLost);
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button retries and sets the init flag. The negative button, used below,
        // finishes the game and kills the process.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CommonSDK_Utils.getIsinit());

        ShadowProcess.clearKilledProcesses();
        fromLua(networkLost);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void loginButtonBeforeTheFirstLoginShowsTheGamesToast() throws Exception {
        ZuoYaoJi game = StartGame.launch();
        // With no login started yet, the login button only shows the game's sdk_btn_login toast.
        CommonSDK_Utils.isIntoLogin = false;
        fromLua(() -> {
            CommonSDK_Utils.BtnChannelLogin();
            return null;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(game.getString(R.string.sdk_btn_login), ShadowToast.getTextOfLatestToast());

        // Records the number of Lua chunks captured so far, so the chunk that CancelLoading adds
        // is read at that index.
        int chunks = ShadowAndroidUtils.chunks.size();
        CommonSDK_Utils.CancelLoading();
        assertEquals("local uiqueue=require'uiqueue';uiqueue.setresponsetoui({type=116,cancel = true});",
                ShadowAndroidUtils.chunks.get(chunks));
    }

    @Test
    public void deniedPermissionsLeaveTheIdsOutOfTheUdid() throws Exception {
        ZuoYaoJi game = StartGame.launch();
        SystemInfo info = GalvolinController.getInstance().getSystemInfo();
        // At launch, the SDK asks for the phone-state permission first.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(game).getLastRequestedPermission().requestedPermissions[0]);
        String before = info.udid;

        // With all three permissions denied, no IMEI is read, the UDID keeps its earlier value and
        // the permission toast is shown.
        game.onRequestPermissionsResult(SystemInfo.PERMISSION_REQUEST, PHONE, new int[] {
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(info.imei);
        assertEquals(before, info.udid);
        assertEquals(GalvolinString.perssion_toast_show_text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedPermissionsPutThePhoneIdsInTheUdidAndSendTheDeferredOpenAction() throws Exception {
        shadowOf(telephony()).setDeviceId("356938035643809");
        shadowOf(telephony()).setSubscriberId("310260000000000");
        // Deferring holds the open action back until the permission result, so the test can see it
        // being sent afterwards.
        EngineConfig.deferOpenAction = true;
        PlatformServer server = StartGame.server();
        ZuoYaoJi game = StartGame.launch();
        SystemInfo info = GalvolinController.getInstance().getSystemInfo();
        String withoutIds = info.udid;
        int pingbacks = server.pingbacks.size();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        game.onRequestPermissionsResult(SystemInfo.PERMISSION_REQUEST, PHONE, new int[] {
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("356938035643809", info.imei);
        // Once the phone ids are available, the UDID is rebuilt and so differs from the one made
        // without them.
        assertNotEquals(withoutIds, info.udid);
        // Neither the IMEI nor the UDID may appear in any message logged under the Permission tag.
        assertTrue(ShadowLog.getLogsForTag("Permission").stream()
                .noneMatch(log -> log.msg.contains(info.imei) || log.msg.contains(info.udid)));
        // The deferred open action, action "2", must reach the server after the grant as the
        // newest pingback.
        assertTrue(StartGame.await(() -> server.pingbacks.size() > pingbacks
                && "2".equals(server.pingbacks.get(server.pingbacks.size() - 1).get("action"))));
    }

    @Test
    public void pushKeepsAliasAndTopicsAndPacksTheRecentLogs() throws Exception {
        ZuoYaoJi game = StartGame.launch();
        AndroidUtils.MiPush_setAlias("player-7");
        AndroidUtils.MiPush_subscribe("events");
        // Alias and topic are read back from the push client for this context.
        assertEquals(List.of("player-7"), MiPushClient.getAllAlias(game));
        assertEquals(List.of("events"), MiPushClient.getAllTopic(game));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File logs = new File(game.getFilesDir(), "MiPushLog");
        logs.mkdirs();
        long now = System.currentTimeMillis();
        for (int daysAgo : new int[] {0, 1, 5}) {
            File log = new File(logs, "day" + daysAgo + ".log");
            try (FileWriter out = new FileWriter(log)) {
                out.write("log of " + daysAgo + " days ago");
            }
            // Backdates each file's last-modified time by 0, 1 and 5 days.
            log.setLastModified(now - daysAgo * 24L * 3600 * 1000);
        }
        LogManager manager = new LogManager(game);
        // The first argument is a count of days. The assertions show 3 packing day0 and day1 and
        // leaving out the five-day-old file, while 1 packs day0 alone, even though the date range
        // covers all three files.
        manager.upload(3, new Date(now - 30L * 24 * 3600 * 1000), new Date(now + 1000), "logs", "player-7", true);
        manager.upload(1, new Date(now - 30L * 24 * 3600 * 1000), new Date(now + 1000), "logs", "player-7", true);
        // Upload runs asynchronously, so the test waits until both archives exist.
        assertTrue(StartGame.await(() -> manager.uploaded.size() == 2));
        assertEquals(List.of("day0.log", "day1.log"), entries(manager.uploaded.get(0)));
        assertEquals(List.of("day0.log"), entries(manager.uploaded.get(1)));
    }

    static List<String> entries(File packed) throws Exception {
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(packed)) {
            zip.stream().forEach(entry -> entries.add(entry.getName()));
        }
        // Entries are sorted because the order in the zip need not follow the order in which the
        // files were written.
        entries.sort(null);
        return entries;
    }
}
