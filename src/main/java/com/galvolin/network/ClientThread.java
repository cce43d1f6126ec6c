/*
 * Runs one request on its own thread, in the same order as the synchronous branch of
 * NetworkClient.execute: prepare, mark processing, perform, mark finished, then notify the client.
 */
package com.galvolin.network;

class ClientThread extends Thread {
    final NetworkClient client;
    final NetworkRequest request;
    ClientThread(NetworkClient client , NetworkRequest request){
        this.client = client;
        this.request = request;
    }
    @Override
    public void run() {
        client.onPrepare(request);
        request.startProcessing();
        client.doRequest(request);
        request.finish();
        client.onFinish(request);
    }
}
