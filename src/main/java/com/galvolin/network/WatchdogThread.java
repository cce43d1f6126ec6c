/*
 * Timeout guard started alongside the worker thread. After sleeping 15 seconds, or earlier if it
 * is itself interrupted, it calls Thread.interrupt on the worker if that thread is still running.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

class WatchdogThread extends Thread {
    final NetworkClient client;
    final Thread thread;
    WatchdogThread(NetworkClient client , Thread thread){
        this.client = client;
        this.thread = thread;
    }
    @Override
    public void run() {
        try {
            Thread.sleep(15000);
        } catch (InterruptedException e) {
            Debug.w("NetworkClient" ,
                    "Network Daemon Thread has been interrupted.");
        }
        if (thread.isAlive()) {
            Debug.i("NetworkClient" ,
                    "Connect Thread run 10s , try interrupt it.");
            // This interrupts the Java thread only; the request's own interrupted flag is left
            // unchanged.
            thread.interrupt();
        }
    }
}
