/*
 * Drives the SDK's third-party login, share and authorize paths under Robolectric and checks what
 * reaches the game's Lua side and the SDK's event bus. Before each test, launch starts the stub
 * platform server and the game, then registers a Recorder so that login, share and authorize
 * events collect in the shared events list. Login tests tap a provider button on the login screen
 * and answer the sign-in activity it started with a made-up result. They then read the next Lua
 * chunk or the recorded result code. Share and authorize tests call the share manager or build the
 * share and authorize screens directly, clearing events between steps so result() sees only the
 * newest step.
 */
package com.ixsalix.ldfs;

import static com.ixsalix.ldfs.Player.click;
import static com.ixsalix.ldfs.Player.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.Handle;
import com.galvolin.event.ShareEvent;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.event.exevent.AuthorizeEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.manager.ShareManager;
import com.galvolin.ui.authorize.AuthorizeActivity;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.ui.share.ShareActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.PlatformServer;

/**
 * NATIVE graphics mode draws views for real, and the qualifiers fix a 640x360 dp landscape screen
 * for every test here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class ThirdPartyJobsTest {
    /**
     * A copy-on-write list lets result() and the stream in the authorize test iterate while the
     * handler may still be adding, without a ConcurrentModificationException.
     */
    final List<Object> events = new CopyOnWriteArrayList<>();
    PlatformServer server;
    ZuoYaoJi game;
    /**
     * The Lua chunk count taken at launch, so awaitLua returns the first chunk sent after setup
     * rather than one from startup.
     */
    int chunks;

    /** Records the login, share and authorize events the SDK sends. */
    public class Recorder implements EventHandler {
        /**
         * A single handler takes all three event types as Object; the inner class appends to the
         * enclosing test's own list.
         */
        @Handle({UserLoginEvent.class, ShareEvent.class, AuthorizeEvent.class})
        private void on(Object event) {
            events.add(event);
        }
    }

    @Before
    public void launch() throws Exception {
        server = StartGame.server();
        game = StartGame.launch();
        // Registered after the game is up, so events raised during launch are not recorded.
        GalvolinController.getInstance().getEventManager().registerEventHandler(new Recorder());
        chunks = ShadowAndroidUtils.chunks.size();
    }

    String awaitLua() throws InterruptedException {
        return Player.awaitLua(chunks);
    }

    /**
     * Returns the result code of the first recorded event of the given type, or -1 when none
     * arrived yet. Events that are not UserLoginEvent are read as ShareEvent, so it is called with
     * those two types only.
     */
    int result(Class<?> type) {
        for (Object event : events) {
            if (type.isInstance(event)) {
                return event instanceof UserLoginEvent ? ((UserLoginEvent) event).getResult() : ((ShareEvent) event).getResult();
            }
        }
        return -1;
    }

    OriginalLoginActivity openLogin() throws InterruptedException {
        return Player.openLogin(game);
    }

    @Test
    public void facebookLoginAnswersLuaAndLeavesItsTokenAtLogout() throws Exception {
        OriginalLoginActivity login = openLogin();
        click(login, R.id.gg_main_login_fecabook);
        // The intent the Facebook button started for a result; receiveResult below answers that
        // request's code.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        String uid = unique("fb");
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "fb-token").putExtra("user_id", uid));

        // Only the presence of the login callback in the new chunk is checked, not its arguments.
        assertTrue(awaitLua().contains("LoginCB("));
        assertTrue(StartGame.await(login::isFinishing));
        assertEquals("facebook", GalvolinController.getInstance().getUserSession().getActiveUser().getThirdPlatformName());
        assertNotNull(AccessToken.getCurrentAccessToken());

        CommonSDK_Utils.userLogout();
        // Logout clears the Facebook access token, possibly after a delay, hence the wait.
        assertTrue(StartGame.await(() -> AccessToken.getCurrentAccessToken() == null));
    }

    @Test
    public void facebookCancelReachesTheGameAsCancel() throws Exception {
        OriginalLoginActivity login = openLogin();
        click(login, R.id.gg_main_login_fecabook);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // A result of another request does not reach the Facebook sign-in.
        shadowOf(login).callOnActivityResult(4242, Activity.RESULT_CANCELED, null);
        // -1 means the unrelated result produced no login event at all.
        assertEquals(-1, result(UserLoginEvent.class));

        shadowOf(login).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        // Answering the real sign-in request with RESULT_CANCELED yields a login event whose
        // result is 1.
        assertEquals(1, result(UserLoginEvent.class));
    }

    @Test
    public void googleLoginAnswersLua() throws Exception {
        OriginalLoginActivity login = openLogin();
        click(login, R.id.gg_main_login_google);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("id_token", "google-token").putExtra("id", unique("g")));

        assertTrue(awaitLua().contains("LoginCB("));
        assertEquals("google", GalvolinController.getInstance().getUserSession().getActiveUser().getThirdPlatformName());
    }

    @Test
    public void facebookShareOfALinkTellsLua() throws Exception {
        CommonSDK_Utils.FBShare();
        // The exact chunk text is compared, so any change to the Lua call it sends breaks this
        // assertion.
        assertEquals("local uc=require'AndroidSDK_common';uc:fbSDKSuccessByType(\"asharesuccess\");", awaitLua());
        // ShareDialog.posted holds the last content passed to the dialog; a share with no picture
        // posts link content.
        assertTrue(ShareDialog.posted instanceof ShareLinkContent);
    }

    @Test
    public void pictureIsSharedWithoutALinkAndAnUnknownPlatformIsDisabled() throws Exception {
        ShareManager.ShareRequest request = new ShareManager.ShareRequest();
        request.setPictureSource(android.graphics.BitmapFactory.decodeResource(game.getResources(), R.drawable.icon));
        GalvolinPlatform.getInstance().getShareManager().requestShare(game, "Facebook", request, null);
        // With a picture source and no link, photo content is posted and the share event reports
        // 0.
        assertTrue(ShareDialog.posted instanceof SharePhotoContent);
        assertEquals(0, result(ShareEvent.class));

        events.clear();
        // An empty link still counts as no link: the content stays a photo.
        request.setTargetLink("");
        GalvolinPlatform.getInstance().getShareManager().requestShare(game, "Facebook", request, null);
        assertTrue(ShareDialog.posted instanceof SharePhotoContent);

        events.clear();
        GalvolinPlatform.getInstance().getShareManager().requestShare(game, "Twitter", request, null);
        // A platform name other than Facebook gives a share event with result 2.
        assertEquals(2, result(ShareEvent.class));
    }

    @Test
    public void shareScreenSendsTheEditedMessageAndBackCancels() throws Exception {
        ShareManager.ShareRequest request = new ShareManager.ShareRequest();
        request.setAppName("Gods");
        request.setMessage("Join me");
        request.setTargetLink("https://platform.example/ldfs");
        // The share screen reads its request from this static holder; the intent carries only the
        // platform name.
        ShareManager.ShareRequest.Holder.request = request;
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class,
                new Intent(game, ShareActivity.class).putExtra("platform_name", "Facebook")).setup().get();
        assertEquals("Gods", ((TextView) screen.findViewById(R.id.tivic_share_appname)).getText().toString());
        ((EditText) screen.findViewById(R.id.tivic_share_edittext)).setText("Join me now");
        StartGame.capture(screen, "share");
        click(screen, R.id.tivic_share_sharebtn);
        // The edited text is written back into the request object on sending.
        assertEquals("Join me now", request.getMessage());
        assertEquals(0, result(ShareEvent.class));

        events.clear();
        ShareManager.ShareRequest.Holder.request = request;
        ShareActivity again = Robolectric.buildActivity(ShareActivity.class,
                new Intent(game, ShareActivity.class).putExtra("platform_name", "Facebook")).setup().get();
        again.onBackPressed();
        // Backing out of the screen reports 4.
        assertEquals(4, result(ShareEvent.class));

        events.clear();
        // No request was placed in the holder since the previous screen, and the screen is
        // expected to finish at once, still reporting 4.
        ShareActivity recreated = Robolectric.buildActivity(ShareActivity.class,
                new Intent(game, ShareActivity.class).putExtra("platform_name", "Facebook")).setup().get();
        assertTrue(recreated.isFinishing());
        assertEquals(4, result(ShareEvent.class));
    }

    @Test
    public void authorizePageHandsOnTheTokenOfItsRedirect() throws Exception {
        AuthorizeActivity authorize = Robolectric.buildActivity(AuthorizeActivity.class,
                new Intent(game, AuthorizeActivity.class).putExtra("PlatformName", "Facebook")
                        .putExtra("AuthorizeURL", "https://platform.example/oauth")).setup().get();
        WebView page = findWebView(authorize.getWindow().getDecorView());
        assertEquals("https://platform.example/oauth", shadowOf(page).getLastLoadedUrl());

        // Feeds the redirect straight to the page's WebViewClient; the expected token is the
        // access_token value from the URL fragment, ABC123.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "fbconnect://success#access_token=ABC123&expires=1");
        // Runs the work posted to the main looper so the authorize event is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws if no AuthorizeEvent was recorded, failing the test.
        AuthorizeEvent done = (AuthorizeEvent) events.stream().filter(e -> e instanceof AuthorizeEvent).findFirst().get();
        assertEquals(0, done.getResult());
        assertEquals("ABC123", done.getToken());
        assertEquals("Facebook", done.getPlatform());
    }

    /**
     * Depth-first search of the view tree; returns the first WebView met in pre-order, or null
     * when the tree has none.
     */
    static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
