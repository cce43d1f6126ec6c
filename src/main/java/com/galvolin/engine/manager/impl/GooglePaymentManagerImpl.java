/*
 * Runs Google Play in-app billing purchases. Construction binds the billing service and registers
 * GooglePaymentEventHandler. When available is set, doPay first resends unconsumed purchases for
 * silent server verification and then starts an order-creation request. requestGooglePay asks the
 * service for a buy intent carrying the order id as developer payload, launches it with request
 * code 777, and records currentOrderId and purchaseInProgress. notifyActivityResult reads that
 * result back, starts verification and reports success, cancel or failure, while the event
 * handler's platform release clears the same package-private fields.
 */
package com.galvolin.engine.manager.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractPaymentManager;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.UpdateOrderRequest;
import com.galvolin.utils.Debug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePaymentManagerImpl extends AbstractPaymentManager {

    private static final String TAG = "GooglePaymentManager";

    protected static final String GOOGLE_PLATFORM_NAME = "google";
    /**
     * Gate for doPay and isAvailable; it starts false and is cleared on platform release.
     */
    boolean available = false;
    /**
     * Order id of the purchase flow launched last; it is used when the result carries no developer
     * payload or cannot be parsed.
     */
    String currentOrderId;
    /**
     * Set after a buy intent launches and cleared by every activity result, so requestGooglePay
     * rejects a second purchase in between.
     */
    boolean purchaseInProgress = false;
    /**
     * Created and bound in init; unbound and nulled by the platform release handler.
     */
    ServiceConnection serviceConnection;

    private final static int API_VERSION = 3;
    private final static int BILLING_RESPONSE_RESULT_OK = 0x0;
    private final static int BILLING_RESPONSE_RESULT_USER_CANCELED = 0x1;
    /**
     * Same value as the literal request code used to launch the buy intent and matched in
     * notifyActivityResult.
     */
    private final static int PURCHASE_RESULT_CODE = 777;
    private final static String ITEM_TYPE_INAPP = "inapp";
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";

    private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    private static final String RESPONSE_INAPP_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";


    /**
     * Remote billing interface behind every purchase query, buy intent and consume call; the
     * platform release handler sets it to null.
     */
    IInAppBillingService billingService;

    /**
     * Application context used for binding and package name; buy intents are started on
     * getActivityContext() instead.
     */
    Context applicationContext;

    public GooglePaymentManagerImpl() {
        super();
        init();
    }

    /**
     * Replays purchases the store still reports as owned. A non-zero response code or a missing
     * list only logs. Each purchase data entry goes to verifyPurchase with the signature at the
     * same index, silently so no progress dialog shows. A RemoteException is logged and swallowed,
     * so doPay goes on to order creation either way.
     */
    final void checkUnconsumePurchases() {
        Debug.i("GooglePlayManager", "checkUnconsumePurchases");
        try {
            // The null continuation token asks for the first batch of owned items, and no further
            // batch is requested here.
            Bundle ownedItems = billingService.getPurchases(3, applicationContext.getPackageName(), "inapp", null);

            // A null bundle, or one without RESPONSE_CODE, ends the check before the Number cast
            // below; going through Number accepts any numeric type.
            if (ownedItems == null || ownedItems.get("RESPONSE_CODE") == null) {
                Debug.w("GooglePayManager", "checkUnconsumePurchases++++ownedItems" + ownedItems);
                return;
            }
            int response = ((Number) ownedItems.get("RESPONSE_CODE")).intValue();
            if (response != 0) {
                Debug.w("GooglePayManager", "checkUnconsumePurchases++++response" + response);
            } else {
                if (ownedItems.containsKey(RESPONSE_INAPP_ITEM_LIST)
                        && ownedItems.containsKey(RESPONSE_INAPP_PURCHASE_DATA_LIST)
                        && ownedItems.containsKey(RESPONSE_INAPP_SIGNATURE_LIST)) {

                    ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
                    ArrayList<String> signatureList = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);

                    for (int i = 0; i < purchaseDataList.size(); ++i) {
                        Debug.w("GooglePayManager", "checkUnconsumePurchases+++++purchaseDataList.get(i)==" + purchaseDataList.get(i));
                        Debug.w("GooglePayManager", "checkUnconsumePurchases+++++signatureList.get(i)==" + signatureList.get(i));
                        verifyPurchase(purchaseDataList.get(i), signatureList.get(i), true);

                    }


                } else {
                    Debug.w("GooglePayManager", "checkUnconsumePurchases+++++containsKey");

                }
            }
        } catch (RemoteException ex) {
            Debug.w("GooglePayManager", "checkPay throws RemoteException : ");
            Debug.w(ex);
        }

    }

    /**
     * Tells the billing service to consume the purchase with this token so it is no longer
     * reported as owned. A RemoteException is logged and not rethrown, and the trailing log line
     * runs in both cases.
     */
    final void consumePurchase(String purchaseToken) {


        try {
            this.billingService.consumePurchase(API_VERSION, applicationContext.getPackageName(), purchaseToken);
        } catch (RemoteException e) {
            Debug.w("GooglePayManager", "consume this purchase throw exception , purchaseToken = " + purchaseToken);
            Debug.w(e);
        }

        Debug.w("GooglePayManager", "consumePurchase\u6253\u5f00\u6d88\u8017\u63a5\u53e3");

    }

    /**
     * Parses the receipt only to pull two fields, then starts a GooglePayOrderUpdater with the raw
     * data and signature as request params. developerPayload holds the order id passed in
     * requestGooglePay, and purchaseToken is passed as googlePayOrderId; optString yields "" for
     * either field when it is missing. Malformed JSON ends the call with no request sent. When
     * silentRequest is true the progress dialog is hidden, as for replays from
     * checkUnconsumePurchases.
     */
    final void verifyPurchase(String purchaseData, String signature, boolean silentRequest) {
        JSONObject purchaseJson = null;
        try {
            purchaseJson = new JSONObject(purchaseData);
        } catch (JSONException e) {
            Debug.w("GooglePayManager", "verifyPurchase : failed to parse purchaseData json");
            Debug.w(e);
            return;
        }

        Debug.i("GooglePayManager", "verifyPurchase : " + "purchaseJson=" + purchaseJson
                + " \r\nsignature=" + signature);

        String orderId = purchaseJson.optString("developerPayload");
        String googlePayOrderId = purchaseJson.optString("purchaseToken");


        Map<String, String> params = new HashMap<String, String>();
        params.put("platform_reciept", purchaseData);
        params.put("platform_signature", signature);
        UpdateOrderRequest request = new GooglePayOrderUpdater(this, orderId, 3, params, orderId, googlePayOrderId, purchaseData, signature);
        request.enableProgressDialog(!silentRequest);
        request.connect();
    }

    /**
     * Needs GalvolinController to hold a context already, since the application context comes from
     * it. The bind intent names the Play Store package explicitly. Any exception from binding is
     * logged, and the event handler is registered whether or not binding succeeded.
     */
    public void init() {
        applicationContext = GalvolinController.getInstance().getContext().getApplicationContext();
        try {
            Debug.w(TAG, "do serviceConnection");
            this.serviceConnection = new GooglePaymentServiceConnection(this);
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Debug.w(TAG, "Init GooglePlay throws Exception : ");
            Debug.w(e);
        }
        GalvolinController.getInstance().getEventManager().registerEventHandler(new GooglePaymentEventHandler(this));

    }

    /**
     * Unconsumed purchases are replayed before each new order. When the service is not available
     * the user sees a toast, and the failure is reported with null order and product ids.
     */
    @Override
    protected void doPay(PaymentManager.PaymentRequest request) {

        if (this.available) {
            checkUnconsumePurchases();
            (new GooglePayCreateOrderRequest(this, "google", request, request)).connect();
        } else {
            GalvolinController.getInstance().showToast("Device not support Google play.");
            Debug.w(TAG, "Device not support Google play , orderId = " + null + " , notifyPayFailed");
            this.notifyPayFailed(null, null);
        }

    }

    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public void notifyActivityPayResult(int code, String orderId, String message) {
    }

    /**
     * Clears purchaseInProgress for any request code, then handles only 777. resultCode -1 is
     * Activity.RESULT_OK and 0 is Activity.RESULT_CANCELED; any other value is a failure. For an
     * OK result the extras' RESPONSE_CODE decides: 0 starts a visible verification and reports
     * success, 1 reports a cancel, and other integers or a non-integer report failure.
     */
    public void notifyActivityResult(int requestCode, int resultCode, Intent data) {
        this.purchaseInProgress = false;
        Debug.i(TAG, "notifyActivityResult : requestCode=" + requestCode);
        if (requestCode == 777) {
            if (resultCode == -1) {
                if (data == null) {
                    Debug.w(TAG, "onActivityResult returns null Intent , orderId = " + this.currentOrderId + " , notifyPayFailed");
                    this.notifyPayFailed(this.currentOrderId, (String) null);
                } else {
                    Object result = data.getExtras().get("RESPONSE_CODE");
                    String signature;
                    JSONObject purchaseJson = null;
                    String purchaseData;
                    try {
                        purchaseJson = new JSONObject((String) data.getExtras().get("INAPP_PURCHASE_DATA"));
                        signature = (String) data.getExtras().get("INAPP_DATA_SIGNATURE");
                        Debug.i(TAG, "notifyActivityResult : purchaseInfoJson=" + purchaseJson.toString());
                        Debug.i(TAG, "notifyActivityResult : signature=" + signature);
                    } catch (JSONException e) {
                        Debug.w(TAG, "notifyActivityResult parse json failed , orderId = " + this.currentOrderId + " , notifyPayFailed");
                        Debug.w(e);
                        this.notifyPayFailed(this.currentOrderId, (String) null);
                        return;
                    }
                    Debug.i(TAG, "notifyActivityResult : result=" + result);
                    if (result instanceof Integer) {
                        String orderId = purchaseJson.optString("developerPayload");
                        String productId = purchaseJson.optString("productId");
                        // optString gives "" for a missing developerPayload, so this empty check
                        // falls back to the order recorded when the buy intent launched. Example:
                        // a payload of "" with currentOrderId "A1" reports the outcome under "A1".
                        if (orderId == null || orderId.isEmpty()) {
                            orderId = this.currentOrderId;
                        }
                        if (((Integer) result).intValue() == 0) {
                            Debug.i(TAG, "notifyActivityResult : BILLING_RESPONSE_RESULT_OK   " + "result=" + result);
                            purchaseData = (String) data.getExtras().get("INAPP_PURCHASE_DATA");
                            // notifyPaySuccess and the VERIFIED_ORDER track event are called right
                            // after verifyPurchase returns, which returns nothing about the
                            // verification outcome.
                            this.verifyPurchase(purchaseData, signature, false);
                            this.notifyPaySuccess(orderId, productId);
                            (GalvolinController.getInstance()).getTrackManager().trackEvent((new TrackManager.TrackEvent("VERIFIED_ORDER")).put("orderId", orderId));
                        } else if (((Integer) result).intValue() == 1) {
                            Debug.w(TAG, "BILLING_RESPONSE_RESULT_USER_CANCELED , orderId =  " + orderId + " , notifyCancelPay");
                            this.notifyCancelPay(orderId, productId);
                        } else {
                            Debug.w(TAG, "GoogleService returns " + result + " , orderId = " + orderId + " ,  notifyPayFailed");
                            this.notifyPayFailed(orderId, productId);
                        }
                    } else {
                        Debug.w(TAG, "onActivityResult returns unknown result, orderId = " + this.currentOrderId + " , notifyPayFailed");
                        this.notifyPayFailed((String) this.currentOrderId, (String) null);
                    }
                }
            } else if (resultCode == 0) {
                Debug.w(TAG, "onActivityResult returns Activity.RESULT_CANCELED , orderId = " + this.currentOrderId + " , notifyCancelPay");
                this.notifyCancelPay(this.currentOrderId, (String) null);
            } else {
                Debug.w(TAG, "onActivityResult response Code : " + resultCode + " , orderId = " + this.currentOrderId + " , notifyPayFailed");
                this.notifyPayFailed(this.currentOrderId, (String) null);
            }
        }

    }

    /**
     * Refuses to start while purchaseInProgress is set, reporting failure for the new order only.
     * Otherwise it asks for a buy intent with orderId as developer payload, so the later receipt
     * names the order. A non-Integer or non-zero RESPONSE_CODE fails the order; on success the buy
     * intent is launched on the activity context with request code 777.
     */
    public void requestGooglePay(PaymentManager.PaymentRequest request, String orderId) {
        if (this.purchaseInProgress) {
            Debug.w("Another Payment is in progress. Create payment failed , orderId = " + orderId + " , notifyPayFailed");
            this.notifyPayFailed(orderId, request.getProductId());
        } else {
            Debug.i("GooglePayManager", "requestGooglePay : " + orderId);

            try {
                Bundle bundle = this.billingService.getBuyIntent(API_VERSION, applicationContext.getPackageName(), request.getProductId(), ITEM_TYPE_INAPP, orderId);
                Object ret = bundle.get("RESPONSE_CODE");
                if (!(ret instanceof Integer)) {
                    Debug.w("GooglePayManager", "requestGooglePay return unknown code  , orderId = " + orderId + " , notifyPayFailed");
                    this.notifyPayFailed(orderId, request.getProductId());
                } else if (((Integer) ret).intValue() != 0) {
                    Debug.w(TAG, "requestGooglePay returns error code : " + ret + "  , orderId = " + orderId + " , notifyPayFailed");
                    this.notifyPayFailed(orderId, request.getProductId());
                } else {
                    PendingIntent buyIntent = (PendingIntent) bundle.getParcelable("BUY_INTENT");
                    // State is recorded only after the launch returns. An exception while
                    // launching leaves purchaseInProgress false and currentOrderId unchanged and
                    // falls to the catch blocks, which report failure with the product id.
                    getActivityContext().startIntentSenderForResult(buyIntent.getIntentSender(), 777, new Intent(), 0, 0, 0);
                    this.currentOrderId = orderId;
                    this.purchaseInProgress = true;
                }
            } catch (RemoteException e) {
                Debug.w(TAG, "requestGooglePay throws RemoteException  , orderId = " + orderId + " , notifyPayFailed");

                Debug.w("GooglePayManager", "requestGooglePay throws RemoteException : ");

                Debug.w(e);
                this.purchaseInProgress = false;
                this.notifyPayFailed(orderId, request.getProductId());
            } catch (Exception e) {
                Debug.w(TAG, "requestGooglePay throws Exception  , orderId = " + orderId + " , notifyPayFailed");

                Debug.w(TAG, "requestGooglePay throws Exception : ");

                Debug.w(e);
                this.purchaseInProgress = false;
                this.notifyPayFailed(orderId, request.getProductId());
            }
        }

    }

}
