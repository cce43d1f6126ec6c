/*
 * Every create call returns a new URLConnectionClient as the NetworkClient implementation.
 */
package com.galvolin.network;

public class NetworkClientFactory {

    public static NetworkClient create() {
        return new URLConnectionClient();
    }

}
