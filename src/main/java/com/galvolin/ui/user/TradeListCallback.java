/*
 * Trade record request used by refresh. On success it wraps the records as message 1 under the
 * "details" key and sends it to the fragment's handler; on error the fragment shows the message.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.os.Message;

import com.galvolin.network.TradeRecordRequest;

class TradeListCallback extends TradeRecordRequest {

    final TradeDetailFragment fragment;

    TradeListCallback(TradeDetailFragment fragment, String userId, String loginToken, String status,
            String beforeAt) {
        super(userId, loginToken, status, beforeAt);
        this.fragment = fragment;
    }

    @Override
    protected void onError(int statusCode, String message) {
        fragment.showError(message);

    }

    @Override
    protected void onSuccess(Bundle bundle) {
        // Results go through the handler, so the lists and adapters change on the handler's thread
        // and not on the one the response arrives on.
        Message message = new Message();
        Bundle data = new Bundle();
        data.putBundle("details", bundle);
        message.setData(data);
        message.what = 1;
        fragment.handler.sendMessage(message);
    }

}
