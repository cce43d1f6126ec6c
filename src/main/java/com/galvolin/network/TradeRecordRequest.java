package com.galvolin.network;

import android.os.Bundle;

/**
 * Queries trade records filtered by order status and creation time.
 */
public abstract class TradeRecordRequest extends GalvolinRequest {

    public TradeRecordRequest(String user_id, String login_token, String status, String orderCreateat) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/mobile/pay/trade_record");
        // extras starts empty here and is passed to onSuccess. The TradeOrderCallback set just
        // below is expected to fill it in.
        extras = new Bundle();
        addParam("user_id", user_id);
        addParam("login_token", login_token);
        addParam("order_status", status);
        addParam("order_createat", orderCreateat);
        setResponse(new TradeOrderCallback(this));
    }

    protected abstract void onSuccess(Bundle extras);

    Bundle extras;

    protected abstract void onError(int errorCode, String errorMsg);
}
