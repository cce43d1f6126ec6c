/*
 * Handles the server's answer to a create-order call for the Galvolin payment type. On success it
 * posts a GalvolinRequestTask with the new order id to the main looper, which starts the payment,
 * and records a CREATE_ORDER tracking event. On failure it turns the error code into a dialog, a
 * pay-failed notice or a token-unavailable notice on the owning GalvolinPaymentManagerImpl.
 */
package com.galvolin.engine.manager.impl;

import android.os.Handler;
import android.os.Looper;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.CreateOrderRequest;

import org.json.JSONObject;

/** 生成Tivicloud订单的Request */
class GalvolinCreateOrderRequest extends CreateOrderRequest {
    final PaymentManager.PaymentRequest paymentRequest;

    final GalvolinPaymentManagerImpl paymentManager;

    /**
     * request goes to the base class to build the call, while paymentRequest is kept for the later
     * payment step and for the tracking fields.
     */
    GalvolinCreateOrderRequest( GalvolinPaymentManagerImpl paymentManager, String paymentType, PaymentManager.PaymentRequest request, PaymentManager.PaymentRequest paymentRequest )
    {
        super( paymentType, request);
        this.paymentRequest = paymentRequest;
        this.paymentManager = paymentManager;
    }

    // 下单失败
    @Override
    protected void onCreateOrderFailed( int errorCode, String reason )
    {
        // Case order does not affect matching: -124 shows the failure dialog on the main thread
        // and also reports pay failed, -16 only reports the token as unavailable, and every other
        // code only reports pay failed with no order id or reason.
        switch ( errorCode )
        {
            case -124:
                GalvolinController.getInstance().post2MainThread( new PaymentFailedDialog(this) );
                this.paymentManager.notifyPayFailed( null, null );
                break;
            default:
                this.paymentManager.notifyPayFailed( null, null );
                return;
            case -16:
                this.paymentManager.notifyUserTokenUnavailable();
        }
    }

    @Override
    protected void onCreateOrderSuccess( String orderId, JSONObject response )
    {
        new Handler( Looper.getMainLooper() ).post( new GalvolinRequestTask(this, orderId) );
        // optInt yields 0 when create_at or update_at is absent, so the event then carries "0" for
        // that field.
        GalvolinController.getInstance().getTrackManager().trackEvent( new TrackManager.TrackEvent( "CREATE_ORDER" ).put( "orderId", orderId ).put( "amount", "" + paymentRequest.getAmount() ).put( "productId", paymentRequest.getProductId() ).put( "currency", paymentRequest.getCurrency() ).put( "gameCoinAmount", "" + paymentRequest.getGameCoinAmount() ).put( "paymentType", "galvolin" ).put( "create_at", "" + response.optInt( "create_at" ) ).put( "update_at", "" + response.optInt( "update_at" ) ) );
    }
}
