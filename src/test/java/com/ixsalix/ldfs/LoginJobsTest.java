/*
 * Drives the SDK's login screens through the Player helpers and checks both what the platform
 * server holds and the Lua chunk the game hands back. Before each test the game is launched
 * afresh, a Recorder is registered for account events, and the size of ShadowAndroidUtils.chunks
 * is noted as a mark. awaitLua then waits for Lua sent after that mark, so a test that waits twice
 * must move the mark in between. Accounts are made on the shared server with unique values, so
 * tests do not collide. The qualifier fixes a 640 by 360 dp landscape screen for the layouts and
 * captures.
 */
package com.ixsalix.ldfs;

import static com.ixsalix.ldfs.Player.click;
import static com.ixsalix.ldfs.Player.idle;
import static com.ixsalix.ldfs.Player.type;
import static com.ixsalix.ldfs.Player.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.event.Handle;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.event.UserRegisterEvent;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.utils.GalvolinString;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class LoginJobsTest {
    /**
     * A copy-on-write list lets the tests stream over the events while the handler may still be
     * adding to it.
     */
    final List<Object> events = new CopyOnWriteArrayList<>();
    PlatformServer server;
    ZuoYaoJi game;
    /**
     * Index in ShadowAndroidUtils.chunks from which the next awaited Lua chunk is taken.
     */
    int chunks;

    /** Records the account events the SDK sends. */
    public class Recorder implements EventHandler {
        /**
         * The annotation subscribes this one method to login, logout and register events; each
         * event is kept as it arrives.
         */
        @Handle({UserLoginEvent.class, UserLogoutEvent.class, UserRegisterEvent.class})
        private void on(Object event) {
            events.add(event);
        }
    }

    @Before
    public void launch() throws Exception {
        server = StartGame.server();
        game = StartGame.launch();
        // Registered after launch, so events raised during launch are not recorded.
        GalvolinController.getInstance().getEventManager().registerEventHandler(new Recorder());
        chunks = ShadowAndroidUtils.chunks.size();
    }

    OriginalLoginActivity openLogin() throws InterruptedException {
        return Player.openLogin(game);
    }

    String awaitLua() throws InterruptedException {
        // Hands the current mark to Player.awaitLua, so the Lua returned is what was sent after
        // it.
        return Player.awaitLua(chunks);
    }

    String passwordLogin(String account, String password) throws InterruptedException {
        Player.passwordLogin(game, account, password);
        return awaitLua();
    }

    @Test
    public void passwordLoginAnswersLuaWithTheSession() throws Exception {
        String name = unique("amy");
        // Only a name is set; mobile and email are left empty, the same order of arguments as in
        // the next test.
        String userId = server.addAccount(name, "", "", "secret1");

        String lua = passwordLogin(name, "secret1");

        String token = server.loginToken(userId);
        // The callback must name the platform, then the server's token for the user, then the user
        // id, in that order. The whole chunk is the failure message, so a mismatch shows it.
        assertTrue(lua, lua.startsWith("local uc=require'AndroidSDK_common';uc:LoginCB(\"gavegame\",\"" + token
                + "\",\"" + userId + "\","));
        assertEquals(userId, GalvolinController.getInstance().getUserSession().getActiveUser().getUserId());
        assertEquals(name, GalvolinController.getInstance().getUserInfoCache().getUsername());
    }

    @Test
    public void accountIsFoundAsMobileOrEmail() throws Exception {
        String mobile = unique("90");
        String email = unique("bo") + "@mail.example";
        String userId = server.addAccount("", mobile, email, "secret2");

        // Login by mobile succeeds for the account and fills the cached mobile.
        assertTrue(passwordLogin(mobile, "secret2").contains("\"" + userId + "\""));
        assertEquals(mobile, GalvolinController.getInstance().getUserInfoCache().getMobile());
        // Moves the mark, so the second login's chunk is awaited and not the first one again.
        chunks = ShadowAndroidUtils.chunks.size();
        assertTrue(passwordLogin(email, "secret2").contains("\"" + userId + "\""));
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsTheScreen() throws Exception {
        String name = unique("cy");
        server.addAccount(name, "", "", "secret3");
        OriginalLoginActivity login = openLogin();
        // An empty name is refused on the screen itself: the alert view next to the field shows.
        type(login, R.id.login_username_edittext, "");
        click(login, R.id.login_login_btn);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_username_alert).getVisibility());

        type(login, R.id.login_username_edittext, name);
        type(login, R.id.login_password_edittext, "wrong1");
        click(login, R.id.login_login_btn);
        // A wrong password brings the SDK's toast, keeps the activity open and sends no Lua. The
        // unchanged chunk count, checked once the toast is up, shows this.
        assertTrue(StartGame.await(() -> GalvolinString.network_login_password_incorrect.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertEquals(chunks, ShadowAndroidUtils.chunks.size());
    }

    @Test
    public void registerLogsTheNewAccountIn() throws Exception {
        OriginalLoginActivity login = openLogin();
        StartGame.capture(login, "login");
        click(login, R.id.gg_main_register_btn);
        // Gives the switch to the register stage time to run before its fields are looked up.
        idle(1000);
        String name = unique("dee");
        type(login, R.id.register_username_edittext, name);
        type(login, R.id.register_password_edittext, "secret4");
        type(login, R.id.confirm_register_password_edittext, "secret4");
        StartGame.capture(login, "register");
        click(login, R.id.register_register_btn);

        String lua = awaitLua();
        assertTrue(lua.contains("LoginCB("));
        assertTrue(events.stream().anyMatch(e -> e instanceof UserRegisterEvent));
        // The new account's display name is the name that was typed.
        assertEquals(name, GalvolinController.getInstance().getUserSession().getActiveUser().getDisplayName());
    }

    @Test
    public void takenNameIsRefusedWithItsText() throws Exception {
        String name = unique("eve");
        server.addAccount(name, "", "", "secret5");
        OriginalLoginActivity login = openLogin();
        click(login, R.id.gg_main_register_btn);
        idle(1000);
        type(login, R.id.register_username_edittext, name);
        type(login, R.id.register_password_edittext, "secret5");
        type(login, R.id.confirm_register_password_edittext, "secret5");
        click(login, R.id.register_register_btn);
        // Registering a name the server already holds brings the SDK's username_exists toast.
        assertTrue(StartGame.await(() -> GalvolinString.username_exists.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void agreementBoxGatesTheRegisterButtonAndItsTextShows() throws Exception {
        OriginalLoginActivity login = openLogin();
        click(login, R.id.gg_main_register_btn);
        idle(1000);
        View register = login.findViewById(R.id.register_register_btn);
        // The button starts out clickable. Each click on the agreement layout toggles it: one
        // click makes it unclickable, a second click restores it.
        assertTrue(register.isClickable());

        click(login, R.id.register_show_protocol_layout);
        assertFalse(register.isClickable());
        click(login, R.id.register_show_protocol_layout);
        assertTrue(register.isClickable());

        click(login, R.id.tivic_register_show_protocol_text);
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        // The agreement text opens in an alert dialog with the about-content string as its
        // message.
        assertEquals(login.getString(R.string.tivic_about_content), shadowOf(agreement).getMessage().toString());
    }

    @Test
    public void guestLoginRegistersANewGuest() throws Exception {
        // A device the platform has not seen yet.
        android.provider.Settings.Secure.putString(game.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                unique("device"));
        game = StartGame.launch();
        GalvolinController.getInstance().getEventManager().registerEventHandler(new Recorder());
        OriginalLoginActivity login = openLogin();
        click(login, R.id.gg_main_login_guest);

        assertTrue(awaitLua().contains("LoginCB("));
        assertTrue(events.stream().anyMatch(e -> e instanceof UserRegisterEvent));
        User guest = GalvolinController.getInstance().getUserSession().getActiveUser();
        // A guest created this way gets a display name starting with Guest.
        assertTrue(guest.getDisplayName().startsWith("Guest"));
    }

    @Test
    public void rememberedNamesArePickedAndForgotten() throws Exception {
        String name = unique("fay");
        server.addAccount(name, "", "", "secret6");
        passwordLogin(name, "secret6");

        OriginalLoginActivity login = openLogin();
        type(login, R.id.login_username_edittext, "");
        click(login, R.id.sava_users_down_bj);
        // The list of remembered names sits in the latest popup window of the application.
        ListView names = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.user_names);
        int row = 0;
        // Finds the row holding the name just logged in. If the name is missing, the loop runs
        // past the adapter's end and throws.
        while (!name.equals(names.getAdapter().getItem(row))) {
            row++;
        }
        // The popup's list is measured and laid out by hand so it has child views for its rows.
        // The row found must fall within the 2000 px height for getChildAt(row) to return it.
        names.measure(0, 0);
        names.layout(0, 0, 600, 2000);
        View item = names.getChildAt(row);
        // This row control fills the name field with the row's name.
        item.findViewById(R.id.save_user_name_down).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, ((TextView) login.findViewById(R.id.login_username_edittext)).getText().toString());

        // The row's clear control removes the name from the username cache.
        item.findViewById(R.id.save_user_name_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(GalvolinController.getInstance().getUsernameCache().getAllEntries().containsKey(name));
    }

    @Test
    public void forgottenPasswordIsResetByEmail() throws Exception {
        String email = unique("gil") + "@mail.example";
        // The account name is a second unique value, so only the email can find the account.
        server.addAccount(unique("gil"), "", email, "secret7");
        OriginalLoginActivity login = openLogin();
        click(login, R.id.gg_main_forget_password_btn);
        idle(1000);
        type(login, R.id.restore_password_email_edittext, email);
        click(login, R.id.restorepassword_sure_btn);

        String sent = login.getString(R.string.tivic_reset_password_success_hint);
        assertTrue(StartGame.await(() -> sent.equals(ShadowToast.getTextOfLatestToast())));
        // After a successful reset the screen returns to the login stage, where the login button
        // exists again.
        idle(1000);
        assertNotNull(login.findViewById(R.id.login_login_btn));
    }

    @Test
    public void backCancelsOnTheLoginStageAndReturnsFromLaterOnes() throws Exception {
        OriginalLoginActivity login = openLogin();
        click(login, R.id.gg_main_register_btn);
        idle(1000);
        // Back on the register stage returns to the login stage without finishing the activity.
        login.onBackPressed();
        idle(1000);
        assertNotNull(login.findViewById(R.id.login_login_btn));
        assertFalse(login.isFinishing());

        // Exit on the login stage finishes the activity and raises a login event with result 1.
        click(login, R.id.gg_exit);
        assertTrue(login.isFinishing());
        assertTrue(events.stream().anyMatch(e -> e instanceof UserLoginEvent && ((UserLoginEvent) e).getResult() == 1));
    }

    @Test
    public void logoutEndsTheSessionOnThePlatform() throws Exception {
        String name = unique("hal");
        String userId = server.addAccount(name, "", "", "secret8");
        passwordLogin(name, "secret8");

        CommonSDK_Utils.userLogout();
        // The first logout raises an event with result 0 for the logged-in user, and the server
        // then holds no token for that user.
        assertTrue(StartGame.await(() -> events.stream().anyMatch(e -> e instanceof UserLogoutEvent)));
        UserLogoutEvent logout = (UserLogoutEvent) events.stream().filter(e -> e instanceof UserLogoutEvent).findFirst().get();
        assertEquals(0, logout.getResult());
        assertEquals(userId, logout.getUser().getUserId());
        assertNull(server.loginToken(userId));

        // Cleared so that index 0 holds the second logout's event. With the session already ended,
        // that logout reports result 1.
        events.clear();
        CommonSDK_Utils.userLogout();
        assertEquals(1, ((UserLogoutEvent) events.get(0)).getResult());

        // Moves the mark, then a logout started from the game side sends back Lua that calls the
        // game's own Logout.
        chunks = ShadowAndroidUtils.chunks.size();
        CommonSDK_Utils.Logout();
        assertEquals("local uc=require'SDKfunction';uc:Logout();", awaitLua());
    }

    @Test
    public void switchUserLogsOutAndOpensTheLogin() throws Exception {
        String name = unique("ivy");
        String userId = server.addAccount(name, "", "", "secret9");
        passwordLogin(name, "secret9");

        GalvolinPlatform.getInstance().getUserManager().requestSwitchUser(game, null);
        // Switching user first ends the session on the server, then starts the SDK's login
        // activity.
        assertTrue(StartGame.await(() -> server.loginToken(userId) == null));
        assertTrue(StartGame.await(() -> {
            Intent next = shadowOf(game).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(OriginalLoginActivity.class.getName());
        }));
    }

    @Test
    public void roleInfoReachesThePlatformByItsTypeRules() throws Exception {
        // Pingbacks before these calls are skipped through subList(sent, ...).
        int sent = server.pingbacks.size();
        CommonSDK_Utils.CreateRole("Nezha");
        CommonSDK_Utils.UserInformation("r1", "Nezha", "1", 3, "S3");
        CommonSDK_Utils.UserInformation("r1", "Nezha", "1", 3, "S3");
        CommonSDK_Utils.UserInformation("r1", "Nezha", "2", 3, "S3");
        CommonSDK_Utils.UserInformation("r1", "Nezha", "2", 3, "S3");
        CommonSDK_Utils.Logout();
        CommonSDK_Utils.UserInformation("r1", "Nezha", "2", 3, "S3");

        // Pingbacks arrive asynchronously, so the test waits for the last expected one,
        // EnterServer at level 2, before reading all pingbacks that carry a type. The expected
        // list traces the calls: CreateRole goes out with r1 at level 1 though CreateRole itself
        // got only the name. The first level-1 info brings EnterServer, and its repeat brings
        // nothing. The change to level 2 brings LevelUp, and its repeat nothing. Level 2 sent
        // after Logout brings EnterServer again.
        assertTrue(StartGame.await(() -> server.pingbacks.stream()
                .anyMatch(p -> "EnterServer".equals(p.get("type")) && "2".equals(p.get("role_level")))));
        List<String> types = new java.util.ArrayList<>();
        for (java.util.Map<String, String> pingback : server.pingbacks.subList(sent, server.pingbacks.size())) {
            if (pingback.get("type") != null) {
                types.add(pingback.get("type") + " " + pingback.get("role_id") + " " + pingback.get("role_level"));
            }
        }
        assertEquals(List.of("CreateRole r1 1", "EnterServer r1 1", "LevelUp r1 2", "EnterServer r1 2"), types);
    }
}
