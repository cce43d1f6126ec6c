// Stand-in for the Play Store's in-app billing service (billing is not rebuilt). It answers
// unpaid: a purchase is refused unless a test's own call sets it to pay with setPaying(true).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService {
    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    abstract class Stub implements IInAppBillingService {
        private static final Store STORE = new Store();

        /** Every binder, a null one included, reaches the one stand-in store. */
        public static IInAppBillingService asInterface(IBinder binder) {
            // An AIDL-generated Stub gives null for a null binder. This one never does.
            return STORE;
        }

        /** Test hook: whether the store lets a purchase through. */
        public static void setPaying(boolean paying) {
            STORE.paying = paying;
        }
    }

    final class Store extends Stub {
        volatile boolean paying;
        /** Purchases made and not yet consumed: purchase JSON texts. */
        final ArrayList<String> owned = new ArrayList<>();

        @Override
        public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 0);
            ArrayList<String> skus = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            for (String data : owned) {
                skus.add(data.replaceAll(".*\"productId\":\"([^\"]*)\".*", "$1"));
                // Empty signatures, where the Play Store gives a signature for each purchase.
                signatures.add("");
            }
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned));
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override
        public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle bundle = new Bundle();
            if (!paying) {
                bundle.putInt("RESPONSE_CODE", 1);
                return bundle;
            }
            bundle.putInt("RESPONSE_CODE", 0);
            String data = "{\"developerPayload\":\"" + developerPayload + "\",\"productId\":\"" + sku
                    + "\",\"purchaseToken\":\"token-" + developerPayload + "\"}";
            owned.add(data);
            Intent buy = new Intent("com.android.vending.billing.PURCHASE").putExtra("INAPP_PURCHASE_DATA", data);
            // A request code of its own, so that each buy intent carries its own purchase.
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(
                    android.app.ActivityThread.currentApplication(), data.hashCode(), buy, PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        @Override
        public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            owned.removeIf(data -> data.contains("\"purchaseToken\":\"" + purchaseToken + "\""));
            return 0;
        }
    }
}
