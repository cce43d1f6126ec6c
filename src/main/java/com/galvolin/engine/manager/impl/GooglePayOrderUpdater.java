/*
 * Reports a completed Google Play purchase to the server and decides what happens to the purchase
 * afterwards. It keeps the order id, purchase token, purchase data and signature. A retryable
 * failure can then be handed to UpdateOrderRetryTask, which verifies the same data again, and the
 * purchase can be consumed once the outcome is final.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.UpdateOrderRequest;
import com.galvolin.utils.Debug;

import java.util.Map;

/** 更新Google Play订单的任务 */
class GooglePayOrderUpdater extends UpdateOrderRequest
{
    // 当前订单Id
    final String orderId;
    // 当前购买的Token
    final String purchaseToken;
    // 当前购买的信息
    final String purchaseData;
    // 当前购买的签名
    final String signature;
    final GooglePaymentManagerImpl paymentManager;

    GooglePayOrderUpdater( GooglePaymentManagerImpl paymentManager,
    String url, int userId, Map billingAddress, String orderId, String purchaseToken, String purchaseData, String signature )
    {
        super( url,  userId,  billingAddress);
        this.paymentManager = paymentManager;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseData = purchaseData;
        this.signature = signature;

    }

    @Override
    protected void onUpdateOrderFailed( int errorCode, String reason )
    {
        Debug.i( "onUpdateOrderFailed", "orderId : " + this.orderId );

        // Positive codes and -10 schedule a retry after 60000 ms (one minute); zero and every
        // other negative code are final. Example: 503 retries, -10 retries, -3 tracks
        // UPDATE_FAILED and consumes the purchase.
        if ( errorCode > 0 || errorCode == -10 )
        {
            Debug.i( "GooglePayManager", "Server or network error , Try to update it one minute later." );
            GalvolinController.getInstance().post2MainThreadDelayed( new UpdateOrderRetryTask(this), 60000 );
        }
        else
        {
            Debug.i( "GooglePayManager", "Sign error , Consume this purchase." );
            GalvolinController.getInstance().getTrackManager().trackEvent( new TrackManager.TrackEvent( "UPDATE_FAILED" ).put( "orderId", this.orderId ) );
            this.paymentManager.consumePurchase( this.purchaseToken );
        }
    }

    @Override
    protected void onUpdateOrderSuccess()
    {
        Debug.w( "onUpdateOrderSuccess", "orderId : " + this.orderId );
        Debug.w( "onUpdateOrderSuccess", "Consume this purchase." );
        // Consumption runs before checkPurchase and the VERIFIED_ORDER event; the same token is
        // also consumed on a final failure.
        this.paymentManager.consumePurchase( this.purchaseToken );
        this.paymentManager.checkPurchase( this.orderId );
        GalvolinController.getInstance().getTrackManager().trackEvent( new TrackManager.TrackEvent( "VERIFIED_ORDER" ).put( "orderId", this.orderId ) );
    }
}
