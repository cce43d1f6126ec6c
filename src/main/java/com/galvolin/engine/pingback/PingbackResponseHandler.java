/*
 * Turns the server's reply to one pingback send into a database decision and a delay for the next
 * send. The handler holds the shared send state, the entry that was sent and the request used. It
 * writes its outcome into the state's nextDelay.
 */
package com.galvolin.engine.pingback;

import com.galvolin.network.Response;
import com.galvolin.network.NetworkRequest;
import com.galvolin.utils.Debug;

class PingbackResponseHandler implements Response {
    final StatisticManager.SendTask state;
    final PingbackEntry entry;
    final NetworkRequest request;

    PingbackResponseHandler(StatisticManager.SendTask sendTask, PingbackEntry entry, NetworkRequest networkRequest) {
        this.state = sendTask;
        this.entry = entry;
        this.request = networkRequest;
    }

    @Override
    public void onResponse(Response.Result result) {
        int code = result.getCode();
        // Code 0 removes the entry and allows the next send at once.
        if (code == 0) {
            this.state.statisticManager.pingbackDatabase.remove(this.entry);
            this.state.nextDelay = 0L;
        } else if (code == 2) {
            this.state.nextDelay = 180000L;
        } else if (code < 0 && code != -10) {
            if (this.request.getRequestMethod().equals("POST")) {
                this.state.statisticManager.pingbackDatabase.remove(this.entry);
                this.state.nextDelay = 0L;
                Debug.w("Send Pingback get response : " + code + " from server , remove it from DB.");
            }
        } else {
            // Reached by -10 and by positive codes other than 2.
            this.state.nextDelay = 900000L;
        }
    }
}
