/*
 * Tests the user centre that the floating toolbar opens, against a stub platform server whose
 * stored account fields are read back through server.field. Setup launches the game, grants the
 * overlay permission and binds the toolbar service by hand so the floating button can be added to
 * the window manager. Each test logs in, either as an account added to the server with password
 * secret1 or as a guest, then opens the centre through the floating button. It drives the centre's
 * pages by clicking view ids, then waits for either the server's copy of the account or the screen
 * to change. userId holds the account being checked.
 */
package com.ixsalix.ldfs;

import static com.ixsalix.ldfs.Player.click;
import static com.ixsalix.ldfs.Player.opened;
import static com.ixsalix.ldfs.Player.type;
import static com.ixsalix.ldfs.Player.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.service.SuspensionWindowService;
import com.galvolin.ui.user.OriginalUserCenterActivity;
import com.galvolin.utils.GalvolinString;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stub.PlatformServer;

/**
 * NATIVE graphics and a fixed 640x360 dp landscape screen, matching the third-party tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class UserCentreTest {
    PlatformServer server;
    ZuoYaoJi game;
    String userId;

    @Before
    public void launch() throws Exception {
        server = StartGame.server();
        game = StartGame.launch();
        // The device lets the game draw over other apps, and runs the toolbar's service.
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // The service is built directly by Robolectric instead of started through the system.
        SuspensionWindowService toolbar = Robolectric.setupService(SuspensionWindowService.class);
        // Any bindService to the toolbar's component now receives the binder from this service
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SuspensionWindowService.class),
                toolbar.onBind(null));
    }

    /** The toolbar's button opens the user centre, which shows once the account's data is in. */
    OriginalUserCenterActivity openCentre() throws Exception {
        // The centre exists once opened, but its header only appears after the account data
        // arrives, hence the wait below.
        OriginalUserCenterActivity centre = clickToolbar();
        // Either view ends the wait: the registered layout has center_username, the guest layout
        // center_username_guest_text.
        assertTrue(StartGame.await(() -> centre.findViewById(R.id.center_username) != null
                || centre.findViewById(R.id.center_username_guest_text) != null));
        return centre;
    }

    OriginalUserCenterActivity clickToolbar() throws Exception {
        // The button is looked up again on each poll because it may be added to the window manager
        // or change visibility later.
        assertTrue(StartGame.await(() -> floatButton() != null && floatButton().getVisibility() == View.VISIBLE));
        // The tap goes to the inner float_id view, not the window's root view.
        floatButton().findViewById(R.id.float_id).performClick();
        return opened(game, OriginalUserCenterActivity.class);
    }

    /**
     * Walks the root views Robolectric's window manager shadow holds and returns the one holding
     * the toolbar's float_id. It returns null before the toolbar has been added.
     */
    View floatButton() {
        WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View view : ((ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(windows)).getViews()) {
            if (view.findViewById(R.id.float_id) != null) {
                return view;
            }
        }
        return null;
    }

    OriginalUserCenterActivity registeredCentre(String mobile, String email) throws Exception {
        logIn(mobile, email);
        return openCentre();
    }

    void logIn(String mobile, String email) throws Exception {
        String name = unique("uc");
        // addAccount returns the server's id for the new account; it is kept for later
        // server.field checks.
        userId = server.addAccount(name, mobile, email, "secret1");
        Player.passwordLogin(game, name, "secret1");
    }

    OriginalUserCenterActivity guestCentre() throws Exception {
        click(Player.openLogin(game), R.id.gg_main_login_guest);
        return openCentre();
    }

    static String text(OriginalUserCenterActivity centre, int id) {
        return ((TextView) centre.findViewById(id)).getText().toString();
    }

    /**
     * Returns false rather than failing when the view never appears, so callers wrap it in
     * assertTrue.
     */
    boolean shown(OriginalUserCenterActivity centre, int id) throws InterruptedException {
        return StartGame.await(() -> centre.findViewById(id) != null);
    }

    @Test
    public void toolbarOpensTheCentreOfTheAccount() throws Exception {
        OriginalUserCenterActivity centre = registeredCentre("", "");
        assertEquals(server.field(userId, "username"), text(centre, R.id.center_username));
        StartGame.capture(centre, "user_centre");
    }

    @Test
    public void centreThatCannotFetchTheAccountSaysSoAndCloses() throws Exception {
        logIn("", "");
        // The network is removed only after login succeeded, so it is the centre's account fetch
        // that meets no connection.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OriginalUserCenterActivity centre = clickToolbar();
        assertTrue(StartGame.await(() -> GalvolinString.network_not_available.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(StartGame.await(centre::isFinishing));
    }

    @Test
    public void guestsGetTheGuestLayoutAndLogoutHidesTheToolbar() throws Exception {
        OriginalUserCenterActivity centre = guestCentre();
        assertEquals(GalvolinString.user_guest, text(centre, R.id.center_username_guest_text));

        CommonSDK_Utils.userLogout();
        assertTrue(StartGame.await(() -> floatButton().getVisibility() == View.GONE));
    }

    @Test
    public void accountInfoShowsNameUnsetEmailAndDevice() throws Exception {
        OriginalUserCenterActivity centre = registeredCentre("", "");
        click(centre, R.id.tivic_user_message);
        assertTrue(shown(centre, R.id.tivic_message_username));
        assertEquals(server.field(userId, "username"), text(centre, R.id.tivic_message_username));
        // A fresh account has no email, so the fixed unset label is shown.
        assertEquals("未绑定", text(centre, R.id.tivic_message_email));
        assertEquals(GalvolinController.getInstance().getSystemInfo().udid, text(centre, R.id.tivic_message_udid));

        // The sign-out button on the account info page closes the whole centre.
        click(centre, R.id.gg_user_back_btn_message_sign_out_img);
        assertTrue(centre.isFinishing());
    }

    /**
     * The lists carry a header or footer, so getAdapter returns a HeaderViewListAdapter; the
     * wrapped adapter's count is the number of records alone.
     */
    static int rows(OriginalUserCenterActivity centre, int list) {
        return ((HeaderViewListAdapter) ((ListView) centre.findViewById(list)).getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void tradeRecordsPageAndSplitBySuccess() throws Exception {
        String name = unique("tr");
        userId = server.addAccount(name, "", "", "secret1");
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 12; i++) {
            // The fourth argument cycles 1, 100, 1000, four orders each across the twelve. The 8/4
            // split asserted below means two of those three values count as successful. Times rise
            // by one second per order, ending just before now.
            server.addOrder(userId, "Gems " + i, "30", i % 3 == 0 ? 1 : i % 3 == 1 ? 100 : 1000, now - 100 + i);
        }
        Player.passwordLogin(game, name, "secret1");
        OriginalUserCenterActivity centre = openCentre();
        click(centre, R.id.tivic_user_deal_detail);
        assertTrue(StartGame.await(() -> centre.findViewById(R.id.user_trade_all_list) != null
                && rows(centre, R.id.user_trade_all_list) == 10));
        StartGame.capture(centre, "trade_records");

        // The footer loads the page before the last record shown.
        ListView all = centre.findViewById(R.id.user_trade_all_list);
        // The outer adapter's last position is the footer row, so its view is built and clicked to
        // ask for more.
        all.getAdapter().getView(all.getAdapter().getCount() - 1, null, all).performClick();
        assertTrue(StartGame.await(() -> rows(centre, R.id.user_trade_all_list) == 12));

        click(centre, R.id.user_trade_suc);
        // The success and failure tabs each keep their own list.
        assertEquals(8, rows(centre, R.id.user_trade_suc_list));
        click(centre, R.id.user_trade_unsuc);
        assertEquals(4, rows(centre, R.id.user_trade_unsuc_list));
    }

    @Test
    public void emailIsBoundThenUnbound() throws Exception {
        OriginalUserCenterActivity centre = registeredCentre("", "");
        click(centre, R.id.tivic_bind_email);
        assertTrue(shown(centre, R.id.tivic_user_center_bind_email));
        type(centre, R.id.tivic_user_center_bind_email, "not an address");
        click(centre, R.id.tivic_bind_immediately);
        // A malformed address shows the alert and does not leave the bind page.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.user_center_bind_email_alert).getVisibility());

        String email = unique("mail") + "@mail.example";
        type(centre, R.id.tivic_user_center_bind_email, email);
        click(centre, R.id.tivic_bind_immediately);
        // A valid bind returns to the centre's main page, and the server then stores the address.
        assertTrue(shown(centre, R.id.center_username));
        assertEquals(email, server.field(userId, "email"));

        click(centre, R.id.tivic_bind_email);
        assertTrue(shown(centre, R.id.tivic_unbind_email_immediately));
        click(centre, R.id.tivic_unbind_email_immediately);
        // Unbinding stores an empty email on the server.
        assertTrue(StartGame.await(() -> "".equals(server.field(userId, "email"))));
    }

    @Test
    public void phoneIsUnboundOrBoundWithAnSmsCode() throws Exception {
        // The mobile number is made unique with the same helper as names, so tests do not share a
        // number.
        String mobile = Player.unique("93");
        OriginalUserCenterActivity centre = registeredCentre(mobile, "");
        click(centre, R.id.tivic_bind_tel);
        assertTrue(shown(centre, R.id.tivic_unbind_tel_immediately));
        click(centre, R.id.tivic_unbind_tel_immediately);
        // The account starts with this number, so the phone page opens on unbinding; afterwards it
        // is bound again through bindPhone.
        assertTrue(StartGame.await(() -> "".equals(server.field(userId, "mobile"))));
        assertTrue(shown(centre, R.id.center_username));

        bindPhone(centre, mobile);
    }

    /**
     * Requests a code for the number, reads the code the stub server issued, enters it and waits
     * for the server to store the number.
     */
    void bindPhone(OriginalUserCenterActivity centre, String mobile) throws Exception {
        click(centre, R.id.tivic_bind_tel);
        assertTrue(shown(centre, R.id.tivic_obtain_verify_num));
        type(centre, R.id.tivic_user_bind_tel, mobile);
        click(centre, R.id.tivic_obtain_verify_num);
        assertTrue(StartGame.await(() -> server.smsCode(mobile) != null));
        type(centre, R.id.tivic_user_verify_num_edittext, server.smsCode(mobile));
        click(centre, R.id.tivic_bind_mobile_immediately);
        assertTrue(StartGame.await(() -> mobile.equals(server.field(userId, "mobile"))));
    }

    @Test
    public void accountNamedByItsPhoneMustSetANameToUnbindIt() throws Exception {
        String mobile = Player.unique("94");
        String email = unique("tel") + "@mail.example";
        // The account's username is the phone number itself, and login uses the email instead.
        userId = server.addAccount(mobile, "", email, "secret1");
        Player.passwordLogin(game, email, "secret1");
        OriginalUserCenterActivity centre = openCentre();
        bindPhone(centre, mobile);
        assertTrue(shown(centre, R.id.center_username));
        click(centre, R.id.tivic_bind_tel);
        assertTrue(shown(centre, R.id.tivic_unbind_tel_immediately));
        click(centre, R.id.tivic_unbind_tel_immediately);
        // Unbinding a phone that is also the username asks for a new name first.
        assertTrue(shown(centre, R.id.user_unbind_mobile_newname_edittext));

        String name = unique("named");
        type(centre, R.id.user_unbind_mobile_edittext, "123456");
        type(centre, R.id.user_unbind_mobile_newname_edittext, name);
        click(centre, R.id.tivic_unbind_mobile_immediately);
        // The new name replaces the username on the server and the mobile is cleared.
        assertTrue(StartGame.await(() -> name.equals(server.field(userId, "username"))));
        assertEquals("", server.field(userId, "mobile"));
    }

    @Test
    public void securityChangesPasswordsAndRefusesAWrongOne() throws Exception {
        OriginalUserCenterActivity centre = registeredCentre("", "");
        click(centre, R.id.tivic_user_safe_site);
        assertTrue(shown(centre, R.id.tivic_user_login_psd_site_modify));
        click(centre, R.id.tivic_user_login_psd_site_modify);
        type(centre, R.id.login_old_psd_edittext, "wrong-one");
        type(centre, R.id.login_new_psd_edittext, "secret2");
        type(centre, R.id.login_new_psdrep_edittext, "secret2");
        click(centre, R.id.tivic_modifypsd_immediately);
        // A wrong old password leaves the account unchanged and shows the original-password error
        // toast.
        assertTrue(StartGame.await(() -> GalvolinString.network_ori_password_error.equals(ShadowToast.getTextOfLatestToast())));

        // The stored value is read before the change, so the wait below detects any change without
        // knowing how the server stores it.
        String old = server.field(userId, "password");
        type(centre, R.id.login_old_psd_edittext, "secret1");
        // The new-password fields still hold secret2 from the first attempt; only the old password
        // is typed again.
        click(centre, R.id.tivic_modifypsd_immediately);
        assertTrue(StartGame.await(() -> !old.equals(server.field(userId, "password"))));
        // A successful change returns to the centre's main page.
        assertTrue(shown(centre, R.id.center_username));

        click(centre, R.id.tivic_user_safe_site);
        click(centre, R.id.tivic_user_pay_site_modify);
        type(centre, R.id.user_pay_new_psd_edittext, "246810");
        type(centre, R.id.user_pay_new_psd_rep_edittext, "246810");
        click(centre, R.id.tivic_pay_psd_modify_immediately);
        // Only that a pay password is now stored is checked, not its value.
        assertTrue(StartGame.await(() -> !server.field(userId, "pay_password").isEmpty()));
    }

    @Test
    public void guestBindsARegularAccountOnceTheAgreementIsTicked() throws Exception {
        OriginalUserCenterActivity centre = guestCentre();
        // A guest has no account added by this test, so its id comes from the active session.
        userId = GalvolinController.getInstance().getUserSession().getActiveUser().getUserId();
        click(centre, R.id.tivic_bind_user_guest);
        assertTrue(shown(centre, R.id.tivic_regular_immediately));
        click(centre, R.id.regular_show_protocol_layout);
        // The first tap on the agreement row makes the register button unclickable, and a second
        // tap makes it clickable again.
        assertFalse(centre.findViewById(R.id.tivic_regular_immediately).isClickable());
        click(centre, R.id.regular_show_protocol_layout);
        assertTrue(centre.findViewById(R.id.tivic_regular_immediately).isClickable());

        String name = unique("reg");
        type(centre, R.id.tivic_regular_username_edittext, name);
        type(centre, R.id.tivic_regular_password_edittext, "secret3");
        type(centre, R.id.tivic_regular_password_rep_edittext, "secret3");
        click(centre, R.id.tivic_regular_immediately);
        // Registering rewrites the guest account's username on the server rather than creating a
        // new id.
        assertTrue(StartGame.await(() -> name.equals(server.field(userId, "username"))));
        assertTrue(shown(centre, R.id.center_username));
    }
}
