/*
 * Routes event manager events into GooglePaymentManagerImpl: activity results go to its
 * notifyActivityResult, and a platform release unbinds the billing service and resets the
 * manager's shared state.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.event.Handle;
import com.galvolin.event.PlatformReleaseEvent;
import com.galvolin.event.exevent.ActivityResultEvent;
import com.galvolin.event.handler.EventHandler;

class GooglePaymentEventHandler implements EventHandler {
    final GooglePaymentManagerImpl manager;

    GooglePaymentEventHandler(GooglePaymentManagerImpl googlePaymentManagerImpl) {
        this.manager = googlePaymentManagerImpl;
    }

    @Handle(ActivityResultEvent.class)
    private void onActivityResult(ActivityResultEvent event) {
        this.manager.notifyActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    @Handle(PlatformReleaseEvent.class)
    private void onPlatformRelease(PlatformReleaseEvent event) {
        // Unbinding uses the connection bound in init. The fields are then cleared so that doPay
        // takes its unsupported branch and no purchase or order stays pending.
        this.manager.applicationContext.unbindService(this.manager.serviceConnection);
        this.manager.billingService = null;
        this.manager.serviceConnection = null;
        this.manager.available = false;
        this.manager.purchaseInProgress = false;
        this.manager.currentOrderId = null;
        this.manager.applicationContext = null;
    }
}
