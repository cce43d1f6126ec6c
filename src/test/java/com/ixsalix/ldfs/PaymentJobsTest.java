/*
 * Exercises the SDK's payment paths after a password login: store purchases through the billing
 * service class, the web cashier, the H5 recharge shop and the refusal of a guest. Results are
 * read from the lines the game's payment handler logs under its tag, from the Lua chunks sent
 * back, from the events the tracker libraries record and from the order status on the platform
 * server. These lists keep growing, so each check first counts a list and then looks only at
 * entries past that count. StartGame.await polls for results that arrive asynchronously.
 */
package com.ixsalix.ldfs;

import static com.ixsalix.ldfs.Player.click;
import static com.ixsalix.ldfs.Player.opened;
import static com.ixsalix.ldfs.Player.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.android.vending.billing.IInAppBillingService;
import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.engine.manager.impl.GalvolinPaymentManagerImpl;
import com.galvolin.event.PaymentEvent;
import com.galvolin.event.handler.PaymentHandler;
import com.galvolin.manager.PaymentManager;
import com.galvolin.ui.BindUserName;
import com.galvolin.ui.pay.PayActivity;
import com.galvolin.ui.pay.WebPaymentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.PlatformServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class PaymentJobsTest {
    PlatformServer server;
    ZuoYaoJi game;
    String userId;
    /**
     * Chunk mark taken after login, so the login's own Lua is not read as payment Lua.
     */
    int chunks;

    @Before
    public void launch() throws Exception {
        server = StartGame.server();
        game = StartGame.launch();
    }

    @After
    public void unpaid() {
        // The store's paying setting is static, so it is turned off after each test before the
        // next one launches.
        IInAppBillingService.Stub.setPaying(false);
    }

    void login() throws Exception {
        String name = unique("pay");
        userId = server.addAccount(name, "", "", "secret1");
        Player.passwordLogin(game, name, "secret1");
        chunks = ShadowAndroidUtils.chunks.size();
    }

    /** Whether the game logged the given line of its payment handler. */
    static boolean gameSaid(String line) {
        // True if any log line under the game's tag so far ends with the given line.
        return ShadowLog.getLogsForTag(CommonSDK_Utils.TAG).stream().anyMatch(item -> item.msg.endsWith(line));
    }

    static Bundle purchases() throws Exception {
        // Asks the billing interface, at API version 3, for this app's owned in-app items, with no
        // continuation token.
        return IInAppBillingService.Stub.asInterface(null).getPurchases(3, RuntimeEnvironment.getApplication().getPackageName(), "inapp", null);
    }

    /** Whether the store holds no purchase left to consume. */
    static boolean nothingOwned() {
        try {
            // Any exception while asking, including a missing list, counts as something owned, so
            // a poll on this method keeps waiting.
            return purchases().getStringArrayList("INAPP_PURCHASE_DATA_LIST").isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    @Test
    public void unpaidPurchaseTellsLuaToDropItsLoading() throws Exception {
        login();
        int tracked = AppsFlyerLib.tracked.size();
        // With paying not turned on, the purchase fails. The handler logs onPaymentFailed, and the
        // first new chunk tells the game's UI queue to cancel response type 116.
        CommonSDK_Utils.Pay("g1", 30f, "Gems", "30 gems", "gems30");

        assertTrue(StartGame.await(() -> gameSaid("pay onPaymentFailed")));
        assertTrue(StartGame.await(() -> ShadowAndroidUtils.chunks.size() > chunks));
        assertEquals("local uiqueue=require'uiqueue';uiqueue.setresponsetoui({type=116,cancel = true});",
                ShadowAndroidUtils.chunks.get(chunks));
        // The trackers hear of the failed payment of the order created for it.
        assertTrue(AppsFlyerLib.tracked.subList(tracked, AppsFlyerLib.tracked.size()).stream()
                .anyMatch(event -> event.startsWith("ga_purchase_failed") && event.contains("Gems")));
        // No af_purchase event may follow this failed payment.
        assertTrue(AppsFlyerLib.tracked.subList(tracked, AppsFlyerLib.tracked.size()).stream()
                .noneMatch(event -> event.startsWith("af_purchase")));
    }

    /** Whether a tracker recorded, since the given count, an event that starts and contains so. */
    static boolean recorded(List<String> events, int since, String start, String... parts) throws InterruptedException {
        // Polls until an event past since starts with start and contains every part. With no
        // parts, allMatch over an empty stream is true, so only the start is checked.
        return StartGame.await(() -> events.subList(since, events.size()).stream()
                .anyMatch(event -> event.startsWith(start) && java.util.Arrays.stream(parts).allMatch(event::contains)));
    }

    /** Buys a product through the store's purchase screen, which answers with its buy intent's purchase. */
    String buy(String product, float amount) throws Exception {
        // The last intent sender request before paying is kept, so the wait can tell a new request
        // by reference.
        ShadowActivity.IntentSenderRequest before = shadowOf(game).getLastIntentSenderRequest();
        CommonSDK_Utils.Pay("g2", amount, "Gems", product, product);
        assertTrue(StartGame.await(() -> shadowOf(game).getLastIntentSenderRequest() != before));
        // The store's buy intent must be started with request code 777, and the result is
        // delivered back with that code.
        assertEquals(777, shadowOf(game).getLastIntentSenderRequest().requestCode);
        PendingIntent buy = ((RoboIntentSender) shadowOf(game).getLastIntentSenderRequest().intentSender).getPendingIntent();
        // Builds the store's answer from the buy intent itself, adding a zero response code and an
        // empty signature. The purchase data is read back from this copy, so it must already be
        // among the buy intent's extras.
        Intent data = new Intent(shadowOf(buy).getSavedIntent()).putExtra("RESPONSE_CODE", 0).putExtra("INAPP_DATA_SIGNATURE", "");
        shadowOf(game).callOnActivityResult(777, Activity.RESULT_OK, data);
        JSONObject purchase = new JSONObject(data.getStringExtra("INAPP_PURCHASE_DATA"));
        assertEquals(product, purchase.getString("productId"));
        // The developer payload is returned as the order id that callers look up on the server and
        // in the trackers.
        return purchase.getString("developerPayload");
    }

    @Test
    public void paidPurchasesAreVerifiedConsumedCheckedAndTracked() throws Exception {
        login();
        IInAppBillingService.Stub.setPaying(true);
        for (int amount : new int[] {60, 300}) {
            // Marks are taken per amount, so each amount's checks see only its own purchase. For
            // 60, the trackers need af_purchase with the order id and "=60.0", and a "purchase 60
            // TWD" event.
            int tracked = AppsFlyerLib.tracked.size();
            int logged = AppEventsLogger.logged.size();
            String orderId = buy("gems" + amount, amount);
            assertTrue(StartGame.await(() -> gameSaid("pay onPaymentSuccess")));
            // The order must reach status 100 on the server, not only be reported as a success by
            // the game.
            assertTrue(StartGame.await(() -> server.orderStatus(orderId) == 100));
            // The order checked with the platform is a finished purchase for the trackers.
            assertTrue(recorded(AppsFlyerLib.tracked, tracked, "af_purchase", orderId, "=" + amount + ".0"));
            assertTrue(recorded(AppEventsLogger.logged, logged, "purchase " + amount + " TWD", orderId));
        }
        // After both purchases the store holds nothing, so each one was consumed.
        assertTrue(StartGame.await(PaymentJobsTest::nothingOwned));
    }

    @Test
    public void purchaseLeftUnverifiedIsVerifiedWhenTheStoreConnectsAgain() throws Exception {
        login();
        IInAppBillingService.Stub.setPaying(true);
        CommonSDK_Utils.Pay("g6", 30f, "Gems", "30 gems", "gems30");
        assertTrue(StartGame.await(() -> shadowOf(game).getLastIntentSenderRequest() != null));
        // The store result is never delivered here, so the order id is taken from the first
        // purchase the store holds.
        String orderId = new JSONObject(purchases().getStringArrayList("INAPP_PURCHASE_DATA_LIST").get(0)).getString("developerPayload");

        // The game ends before the store answers; at the next start the purchase is found.
        game = StartGame.launch();
        // The fresh launch alone has to verify the order on the server and consume it in the
        // store.
        assertTrue(StartGame.await(() -> server.orderStatus(orderId) == 100));
        assertTrue(StartGame.await(PaymentJobsTest::nothingOwned));
    }

    @Test
    public void deviceWithoutThePlayStoreCannotPay() throws Exception {
        // Binding the billing action is refused, so the SDK finds no store. The game is relaunched
        // after this so the launch meets the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        game = StartGame.launch();
        login();
        CommonSDK_Utils.Pay("g5", 30f, "Gems", "30 gems", "gems30");
        // The SDK shows this literal toast and the handler then logs the failure.
        assertTrue(StartGame.await(() -> "Device not support Google play.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(StartGame.await(() -> gameSaid("pay onPaymentFailed")));
    }

    @Test
    public void expiredLoginIsReportedAsTokenUnavailable() throws Exception {
        login();
        CommonSDK_Utils.userLogout();
        CommonSDK_Utils.Pay("g3", 30f, "Gems", "30 gems", "gems30");
        // Paying after logout reaches the handler as onUserTokenUnavailable.
        assertTrue(StartGame.await(() -> gameSaid("pay onUserTokenUnavailable")));
    }

    @Test
    public void webCashierReportsThePagesResult() throws Exception {
        login();
        Outcomes results = new Outcomes();
        PaymentManager.PaymentRequest request = new PaymentManager.PaymentRequest();
        request.setProductId("gems30");
        request.setProductName("Gems");
        request.setAmount(30f);
        request.setCount(1);
        request.setCurrency("TWD");
        // Goes to the web-cashier payment manager directly with a filled request and an Outcomes
        // handler, instead of going through Pay.
        new GalvolinPaymentManagerImpl(game).requestPay(game, request, results);
        PayActivity cashier = opened(game, PayActivity.class);
        WebView page = cashier.findViewById(R.id.pay_szf);
        assertTrue(StartGame.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        String orderId = cashier.getIntent().getStringExtra("orderId");
        // The loaded page must contain the bridge name the script answers through.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("js2java.payResult"));
        StartGame.capture(cashier, "web_cashier");

        // The page's script reports a payment that the card processor has not made: the check
        // with the platform fails.
        String paid = "{\"ret\":0,\"msg\":\"paid\",\"orderId\":\"" + orderId + "\",\"type\":\"web\"}";
        // The mark is taken once, so the later af_purchase check also scans the failed attempt's
        // events, which carry only ga_purchase_failed.
        int tracked = AppsFlyerLib.tracked.size();
        cashier.payResult(paid);
        assertTrue(StartGame.await(() -> results.heard.contains(0)));
        assertTrue(recorded(AppsFlyerLib.tracked, tracked, "ga_purchase_failed", orderId));

        // Once the server holds the order as paid, the same report from the page reaches
        // af_purchase.
        server.payOrder(orderId);
        cashier.payResult(paid);
        assertTrue(recorded(AppsFlyerLib.tracked, tracked, "af_purchase", orderId));
    }

    /** What a payment handler heard: 0 paid, 1 failed, 2 cancelled, 3 no token, 4 processing, 5 server error. */
    static final class Outcomes extends PaymentHandler {
        /**
         * Codes in the order the callbacks arrive; the copy-on-write list lets the test poll it
         * while the callbacks add to it.
         */
        final List<Integer> heard = new CopyOnWriteArrayList<>();

        @Override
        protected void onPaymentSuccess(PaymentEvent event) {
            heard.add(0);
        }

        @Override
        protected void onPaymentFailed() {
            heard.add(1);
        }

        @Override
        protected void onUserCancel() {
            heard.add(2);
        }

        @Override
        protected void onUserTokenUnavailable() {
            heard.add(3);
        }

        @Override
        protected void onPaymentProcessing() {
            heard.add(4);
        }

        @Override
        protected void onServerError() {
            heard.add(5);
        }
    }

    @Test
    public void guestIsRefusedTheCashierAndAskedToBindAName() throws Exception {
        // A fresh device id makes the guest login create a new guest account. The game is
        // relaunched so the launch uses it.
        android.provider.Settings.Secure.putString(game.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID,
                unique("device"));
        game = StartGame.launch();
        click(Player.openLogin(game), R.id.gg_main_login_guest);
        assertTrue(StartGame.await(() -> GalvolinController.getInstance().getUserSession().getActiveUser() != null));

        UserInfoCache cache = GalvolinController.getInstance().getUserInfoCache();
        // The guest's mobile is kept to show that binding a name leaves it unchanged.
        String mobile = cache.getMobile();
        Outcomes results = new Outcomes();
        new GalvolinPaymentManagerImpl(game).requestPay(game, new PaymentManager.PaymentRequest(), results);
        assertTrue(StartGame.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // A guest's request is refused with an alert, and the handler hears code 1 and nothing
        // else.
        assertEquals(List.of(1), results.heard);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the refusal opens the BindUserName screen.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BindUserName bind = opened(game, BindUserName.class);

        // The guest names the account; the platform then holds a regular account.
        android.view.ViewGroup form = (android.view.ViewGroup) ((android.view.ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0);
        String name = unique("named");
        ((android.widget.EditText) form.getChildAt(0)).setText(name);
        ((android.widget.EditText) form.getChildAt(1)).setText("secret9");
        form.getChildAt(2).performClick();
        // The active user keeps the guest's id, and the server's username field for that id has to
        // become the chosen name.
        String guestId = GalvolinController.getInstance().getUserSession().getActiveUser().getUserId();
        assertTrue(StartGame.await(() -> name.equals(server.field(guestId, "username"))));
        assertTrue(StartGame.await(bind::isFinishing));
        // The cache takes the new name and password, while the mobile stays as it was.
        assertEquals(name, cache.getUsername());
        assertEquals("secret9", cache.getPassword());
        assertEquals(mobile, cache.getMobile());
    }

    /** Lua opens the H5 recharge; the shop shows once its products page is in. */
    WebPaymentActivity openShop() throws Exception {
        CommonSDK_Utils.H5Recharge("r1", "Nezha", "g4", "3", "S3", "mobile/pay/products");
        WebPaymentActivity shop = opened(game, WebPaymentActivity.class);
        WebView page = shop.findViewById(R.id.pay_szf);
        // Returns only once the WebView has loaded data, so callers can read what was loaded.
        assertTrue(StartGame.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        return shop;
    }

    @Test
    public void missingTokenAppIsOfferedForDownloadThenRetried() throws Exception {
        login();
        WebPaymentActivity shop = openShop();
        WebView page = shop.findViewById(R.id.pay_szf);
        // The page links to the token app, which the device does not have.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "intent://pay?packgae_download_url=https://platform.example/pay.apk#Intent;scheme=gavegamepay;end");
        // The link names a download address. Because the token app is missing, the page shows an
        // offer dialog with the SDK's tip.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(com.galvolin.utils.GalvolinString.token_app_not_installed_tips, shadowOf(offer).getMessage().toString());

        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the offer puts the download address in a toast and then shows the retry
        // dialog.
        assertEquals("https://platform.example/pay.apk", ShadowToast.getTextOfLatestToast());
        assertEquals(shop.getString(R.string.tivic_token_retry_tips),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void h5RechargeShowsTheProductsAndAFinishedOrderIsTracked() throws Exception {
        login();
        // The order is placed on the server for the logged-in user with status 100 and the current
        // time in seconds.
        String orderId = server.addOrder(userId, "Gems", "90", 100, System.currentTimeMillis() / 1000);
        WebPaymentActivity shop = openShop();
        WebView page = shop.findViewById(R.id.pay_szf);
        // The loaded products page must list coins.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("coins"));
        StartGame.capture(shop, "h5_recharge");

        // The token app the page opened reports the order paid.
        int tracked = AppsFlyerLib.tracked.size();
        // The result with request code 16800 carries the token app's answer for the order placed
        // on the server. A code of 0 leads to af_purchase, and the answer's message is shown as a
        // toast.
        shadowOf(shop).callOnActivityResult(16800, Activity.RESULT_OK,
                new Intent().putExtra("code", 0).putExtra("message", "paid").putExtra("orderID", orderId).putExtra("productID", "gems"));
        assertTrue(StartGame.await(() -> AppsFlyerLib.tracked.subList(tracked, AppsFlyerLib.tracked.size()).stream()
                .anyMatch(event -> event.startsWith("af_purchase"))));
        assertEquals("paid", ShadowToast.getTextOfLatestToast());
    }
}
