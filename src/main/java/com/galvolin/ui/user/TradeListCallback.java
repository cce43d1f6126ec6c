package com.galvolin.ui.user;

import android.os.Bundle;
import android.os.Message;

import com.galvolin.network.TradeRecordRequest;

/**
 * Passes a fetched page of trade records to the fragment's handler.
 */
class TradeListCallback extends TradeRecordRequest {

    final TradeDetailFragment activity;

    TradeListCallback(TradeDetailFragment activity, String userId, String loginToken, String size,
            String beforeAt) {
        super(userId, loginToken, size, beforeAt);
        this.activity = activity;
    }

    @Override
    protected void onError(int statusCode, String message) {
        activity.showError(message);

    }

    @Override
    protected void onSuccess(Bundle bundle) {
        // Sending through the handler means the lists are only changed on the handler's thread.
        Message message = new Message();
        Bundle data = new Bundle();
        data.putBundle("details", bundle);
        message.setData(data);
        // Message code 1 is the only one the trade handler acts on.
        message.what = 1;
        activity.handler.sendMessage(message);
    }

}
