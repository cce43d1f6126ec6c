/*
 * Runnable scheduled one minute after a retryable order-update failure; it verifies the same
 * purchase data and signature again, passing true to verifyPurchase.
 */
package com.galvolin.engine.manager.impl;

class UpdateOrderRetryTask implements Runnable
{
   final  GooglePayOrderUpdater updateTask;

    UpdateOrderRetryTask( GooglePayOrderUpdater updateTask )
    {
        this.updateTask = updateTask;
    }

    public void run()
    {
        this.updateTask.paymentManager.verifyPurchase( this.updateTask.purchaseData, this.updateTask.signature, true );
    }
}
