/*
 * Tests the result codes of the request layer against local HTTP servers. codeOf and platformCode
 * each send one request and wait up to 20 seconds for the Result that the response callback puts
 * on results. The cases cover plain HTTP replies, a slow reply, a stopped server and no network.
 * They also cover a bind-status reply without its mobile, a request signed with the wrong key, and
 * an unknown account and an unserved path on the stub platform server.
 */
package com.galvolin.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.AppConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.ResourcesUtil;
import com.ixsalix.ldfs.StartGame;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
    /**
     * Each helper adds one result and takes it straight back off, so the queue holds at most one
     * at a time.
     */
    final BlockingQueue<Response.Result> results = new ArrayBlockingQueue<>(4);

    static void init(String appKey) {
        GalvolinController.init(new GalvolinRunConfig(RuntimeEnvironment.getApplication(), "7", appKey, "ch",
                Configuration.ORIENTATION_LANDSCAPE));
    }

    @Before
    public void connect() {
        ResourcesUtil.initResourceFields(RuntimeEnvironment.getApplication());
        StartGame.connect();
    }

    int codeOf(String address) throws InterruptedException {
        new NetworkRequest().setRequestAddress(address).setResponse(results::add).connect();
        // poll returns null if no reply arrives within 20 seconds, and getCode then throws, which
        // fails the test.
        return results.poll(20, TimeUnit.SECONDS).getCode();
    }

    @Test
    public void clientCodesTellWhatWentWrong() throws Exception {
        init("key");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 4);
        http.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/slow")) {
                try {
                    // Sleeps 11 seconds so the client gives up first; the assertion below expects
                    // code 2 for this path.
                    Thread.sleep(11000);
                } catch (InterruptedException e) {
                    return;
                }
            }
            byte[] page = "<html>shop</html>".getBytes(StandardCharsets.UTF_8);
            // /gone answers 404, /accepted answers 202, and every other path answers 200, each
            // with the same HTML body.
            exchange.sendResponseHeaders(path.equals("/gone") ? 404 : path.equals("/accepted") ? 202 : 200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        try {
            // A 200 whose body is HTML instead of the platform's reply gives 6. A 202 gives 4, a
            // 404 gives 5, and the slow reply gives 2.
            assertEquals(6, codeOf(base + "/page"));
            assertEquals(4, codeOf(base + "/accepted"));
            assertEquals(5, codeOf(base + "/gone"));
            assertEquals(2, codeOf(base + "/slow"));
        } finally {
            http.stop(0);
        }
        // Once the server is stopped, the same request also gives 5. After that, with no active
        // network, the layer answers -1.
        assertEquals(5, codeOf(base + "/page"));
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals(-1, codeOf(base + "/page"));
    }

    int platformCode(String path) throws InterruptedException {
        GalvolinRequest request = new GalvolinRequest();
        request.enableProgressDialog(false);
        request.setRequestAddress(NetworkUtil.getBaseUrl() + path);
        request.setResponse(results::add);
        request.connect();
        return results.poll(20, TimeUnit.SECONDS).getCode();
    }

    @Test
    public void bindStatusReplyWithoutItsMobileIsAFailure() {
        init("key");
        BlockingQueue<Integer> failures = new ArrayBlockingQueue<>(1);
        new BindStatusRequest("1", "token", "identity") {
            @Override
            protected void onBindStatusSuccess(String mobile) {
            }

            @Override
            protected void onBindStatusFailed(int code, String message) {
                failures.add(code);
            }
        }.getResponse().onResponse(new Response.Result(0, new JSONObject()));
        assertEquals(Integer.valueOf(-122), failures.poll());
    }

    @Test
    public void platformRefusesARequestSignedWithAnotherKey() throws Exception {
        StartGame.server();
        init("not the game's key");
        // The server from StartGame.server expects the game's key, so a request signed with this
        // other key comes back as -6.
        assertEquals(-6, platformCode("/api/server/check_update_version"));
    }

    @Test
    public void unknownAccountReachesTheUserAsTheCommonTextAndAnUnservedPathIsRefused() throws Exception {
        PlatformServer server = new PlatformServer("path key").start();
        // The host is set and the key matches the server's before init, so only the account lookup
        // is left to fail.
        AppConfig.serverHost = server.host();
        init("path key");
        BlockingQueue<String> messages = new ArrayBlockingQueue<>(1);
        new PasswordLoginRequest("nobody_here", "secret1") {
            @Override
            protected void onLoginSuccess(String mobile, String account, String password, String userId,
                    String displayName, String loginToken, Map<String, String> extra) {
                messages.add("logged in");
            }

            @Override
            protected void onLoginFailed(int status, String message) {
                messages.add(message);
            }
        }.connect();
        // The platform's unknown-account answer reaches onLoginFailed as the shared GalvolinString
        // text.
        assertEquals(GalvolinString.network_account_does_not_exist, messages.poll(20, TimeUnit.SECONDS));
        // A path the stub does not serve gives 5, the same code as the 404 above.
        assertEquals(5, platformCode("/api/usercenter/no_such_call"));
        server.stop();
    }
}
