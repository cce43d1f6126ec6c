/*
 * Runs a trade-record request for a TradeDetailFragment and hands the outcome back to it, either
 * as a handler message or as a shown error text.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.os.Message;

import com.galvolin.network.TradeRecordRequest;

class BackupDetailsRequestCallback extends TradeRecordRequest {
    @Override
    protected void onSuccess(Bundle response) {
        owner.bundle = response;

        // The response goes out twice: it is kept on the fragment, and it is wrapped under the key
        // "details" in a message with what set to 1 and sent to the fragment's handler, which
        // handles it on its own thread.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putBundle("details", response);
        message.setData(bundle);
        message.what = 1;
        owner.handler.sendMessage(message);
    }

    @Override
    protected void onError(int errorCode, String error) {
        owner.showError(error);
    }

    final TradeDetailFragment owner;

    BackupDetailsRequestCallback(TradeDetailFragment fragment, String userId, String loginToken,
                                 String status, String beforeAt) {
        super(userId, loginToken, status, beforeAt);
        owner = fragment;
    }
}
