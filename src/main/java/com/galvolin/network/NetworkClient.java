/*
 * Base for transport clients: execute runs a request either on a new worker thread watched by a
 * timeout thread, or inline on the caller's thread. Subclasses supply the prepare, transfer and
 * finish steps.
 */
package com.galvolin.network;

public abstract class NetworkClient {

    protected boolean async = true;

    protected NetworkClient() {
    }

    public void execute(NetworkRequest request) {
        if (async) {
            // In async mode execute returns at once, and the response callback runs on the worker
            // thread.
            Thread clientThread = new ClientThread(this, request);
            WatchdogThread watchdog = new WatchdogThread(this, clientThread);
            watchdog.start();
            clientThread.start();
        } else {
            onPrepare(request);
            request.startProcessing();
            doRequest(request);
            request.finish();
            onFinish(request);
        }
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    protected abstract void onPrepare(final NetworkRequest request);

    protected abstract void onFinish(final NetworkRequest request);

    protected abstract void doRequest(final NetworkRequest request);

}
