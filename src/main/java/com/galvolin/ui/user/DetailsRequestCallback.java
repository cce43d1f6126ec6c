/*
 * Requests trade records for a TradeDetailFragment and reports back to it: on success the response
 * is kept on the fragment and posted to the fragment's handler, and on failure the error text is
 * shown.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.os.Message;

import com.galvolin.network.TradeRecordRequest;

class DetailsRequestCallback extends TradeRecordRequest {
    @Override
    protected void onSuccess(Bundle response) {
        owner.bundle = response;

        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBundle("details", response);
        message.setData(bundle);
        // The handler receives code 1 in what, with the response nested under "details".
        message.what = 1;
        owner.handler.sendMessage(message);
    }

    @Override
    protected void onError(int errorCode, String error) {
        owner.showError(error);
    }

    final TradeDetailFragment owner;

    DetailsRequestCallback(TradeDetailFragment fragment, String userId, String loginToken,
                           String status, String beforeAt) {
        super(userId, loginToken, status, beforeAt);
        owner = fragment;
    }
}
