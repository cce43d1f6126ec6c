/*
 * Receives the binding to Google Play's in-app billing service for GooglePaymentManagerImpl. On
 * connect it stores the service interface on the manager, marks it available and checks unconsumed
 * purchases; on disconnect it drops the interface.
 */
package com.galvolin.engine.manager.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.galvolin.utils.Debug;

class GooglePaymentServiceConnection implements ServiceConnection {
	
	final GooglePaymentManagerImpl paymentManager;
	
	GooglePaymentServiceConnection(GooglePaymentManagerImpl paymentManager) {
		this.paymentManager = paymentManager;
	}

	@Override
	public void onServiceConnected(ComponentName name,
			IBinder service) {
		Debug.w("GooglePaymentManager", "onServiceConnected");
        paymentManager.billingService = IInAppBillingService.Stub.asInterface(service);
        paymentManager.available = true;
        // Called only after billingService and available are set, so the check runs against a
        // connected manager.
        paymentManager.checkUnconsumePurchases();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		Debug.w("GooglePaymentManager", "onServiceConnected");
        // Only the interface is cleared here; the available flag keeps its value.
        paymentManager.billingService = null;
	}
}
