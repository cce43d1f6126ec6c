/*
 * Exercises the game's payment manager against the in-app billing stub set up by StartGame.launch.
 * One test checks how a payment method number is chosen from a Base64-wrapped configuration. The
 * other makes purchases and checks which order-update failures consume the purchase at once and
 * which keep it for a retry a minute later.
 */
package com.galvolin.engine.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.galvolin.engine.GalvolinPlatform;
import com.ixsalix.ldfs.StartGame;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GooglePaymentRulesTest {
    GaveGamePaymentManagerImpl payments;
    IInAppBillingService store = IInAppBillingService.Stub.asInterface(null);

    @Before
    public void launch() throws Exception {
        StartGame.launch();
        payments = (GaveGamePaymentManagerImpl) GalvolinPlatform.getInstance().getPaymentManager();
    }

    @After
    public void unpaid() {
        // purchase switches the stub to paying, so it is switched back after each test.
        IInAppBillingService.Stub.setPaying(false);
    }

    static JSONObject ggtype(String json) throws Exception {
        // Puts the JSON, Base64-encoded from its UTF-8 bytes, under the "ggtype" key, which is
        // where switchPaymentMethod reads it.
        return new JSONObject().put("ggtype", Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
    }

    @Test
    public void paymentMethodIsTheProductsThenTheVersionsThenTheApps() throws Exception {
        String app = "{\"gamePayInfo\":{\"com.ixsalix.ldfs\":{\"1\":{\"gems\":{\"product_paytype\":\"2\"},"
                + "\"version_paytype\":\"3\"},\"bundleId_paytype\":\"4\"}}}";
        // Under version key "1", "gems" has its own product_paytype, so 2 wins. "coins" has no
        // product entry, so version_paytype 3 applies. With the key renamed to "7", only
        // bundleId_paytype 4 is left. With no ggtype at all, the result is 1.
        assertEquals(2, payments.switchPaymentMethod("gems", ggtype(app)));
        assertEquals(3, payments.switchPaymentMethod("coins", ggtype(app)));
        assertEquals(4, payments.switchPaymentMethod("gems", ggtype(app.replace("\"1\":", "\"7\":"))));
        assertEquals(1, payments.switchPaymentMethod("gems", new JSONObject()));
    }

    List<String> owned() throws Exception {
        return store.getPurchases(3, "com.ixsalix.ldfs", "inapp", null).getStringArrayList("INAPP_PURCHASE_DATA_LIST");
    }

    GooglePayOrderUpdater purchase(String orderId) throws Exception {
        IInAppBillingService.Stub.setPaying(true);
        store.getBuyIntent(3, "com.ixsalix.ldfs", "gems", "inapp", orderId);
        // The last owned entry is the purchase just made, and its data string is passed to the
        // updater unchanged.
        String data = owned().get(owned().size() - 1);
        return new GooglePayOrderUpdater((GooglePaymentManagerImpl) payments.googlePaymentManager, orderId, 3,
                new HashMap<String, String>(), orderId, "token-" + orderId, data, "");
    }

    @Test
    public void refusedUpdateConsumesThePurchaseButAServerFailureRetriesItLater() throws Exception {
        GooglePayOrderUpdater refused = purchase("o-refused");
        // The negative code -5 is a refusal, so the purchase is consumed and leaves the owned
        // list.
        refused.onUpdateOrderFailed(-5, "unknown order");
        assertTrue(owned().stream().noneMatch(p -> p.contains("o-refused")));

        GooglePayOrderUpdater retried = purchase("o-retried");
        retried.onUpdateOrderFailed(5, "unknown error");
        // At 59 seconds the retry has not yet run, so the purchase is still owned. One more second
        // reaches the full minute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(owned().stream().anyMatch(p -> p.contains("o-retried")));
        // A minute later the update goes out again; the platform knows no such order and refuses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The retried update completes asynchronously, so the check is polled through
        // StartGame.await.
        assertTrue(StartGame.await(() -> {
            try {
                return owned().stream().noneMatch(p -> p.contains("o-retried"));
            } catch (Exception e) {
                return false;
            }
        }));
    }
}
