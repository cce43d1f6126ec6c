/*
 * Tests the statistics manager's pingback queue against a stub platform server. start points the
 * SDK at the server, loads the text resources and initializes the controller, which queues
 * pingbacks and sends them. One test checks that the open action, code "2", carries the stored
 * referrer, and that both the referrer and the queued entry are removed once it is sent. The other
 * checks that a timeout keeps an entry queued and sets the next send delay.
 */
package com.galvolin.engine.pingback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.GalvolinRequest;
import com.galvolin.network.Response;
import com.galvolin.utils.ResourcesUtil;
import com.ixsalix.ldfs.StartGame;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class StatisticManagerTest {
    static final String APP_KEY = "statistics key";

    static StatisticManager start(PlatformServer server) throws Exception {
        server.start();
        // The host is set before init, so the pingbacks sent at startup go to the stub server.
        com.galvolin.engine.controller.AppConfig.serverHost = server.host();
        StartGame.connect();
        ResourcesUtil.initResourceFields(RuntimeEnvironment.getApplication());
        GalvolinController.init(new GalvolinRunConfig(RuntimeEnvironment.getApplication(), "7", APP_KEY, "ch",
                Configuration.ORIENTATION_LANDSCAPE));
        return GalvolinController.getInstance().getStatisticManager();
    }

    @Test
    public void openActionGoesOutWithTheStoredReferrerAndLeavesTheQueue() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the referrer is already stored when the controller
        // starts.
        app.getSharedPreferences("SevengaReferrer", Context.MODE_PRIVATE).edit().putString("Referrer", "utm_source=ad").commit();
        PlatformServer server = new PlatformServer(APP_KEY);
        StatisticManager statistics = start(server);
        try {
            // Sending is asynchronous, so the test waits until the server has a pingback and the
            // local queue is empty.
            assertTrue(StartGame.await(() -> !server.pingbacks.isEmpty() && statistics.pingbackDatabase.isEmpty()));
            Map<String, String> open = server.pingbacks.get(0);
            assertEquals("2", open.get("action"));
            assertEquals("utm_source=ad", open.get("android_referrer"));
            assertNull(app.getSharedPreferences("SevengaReferrer", Context.MODE_PRIVATE).getString("Referrer", null));
        } finally {
            server.stop();
        }
    }

    @Test
    public void entryStaysQueuedForARetryOnATimeout() throws Exception {
        PlatformServer server = new PlatformServer(APP_KEY);
        StatisticManager statistics = start(server);
        // Waits for the startup pingbacks to drain, then stops the server, so the queue holds only
        // the entry added next.
        StartGame.await(statistics.pingbackDatabase::isEmpty);
        server.stop();
        PingbackEntry entry = new PingbackEntry(9, null);
        statistics.pingbackDatabase.add(entry);

        // Result code 2 is what RequestPathTest gets for a timed-out request, and with it the
        // handler keeps the entry queued.
        new PingbackResponseHandler(statistics.pingbackSender, entry, new GalvolinRequest())
                .onResponse(new Response.Result(2, null));

        assertTrue(statistics.pingbackDatabase.contains(entry));
        // 180000 ms is a three-minute wait before the next attempt.
        assertEquals(180000L, statistics.pingbackSender.nextDelay);
    }
}
