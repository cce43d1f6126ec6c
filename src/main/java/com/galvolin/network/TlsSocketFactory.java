/*
 * SSLSocketFactory backed by a TLS SSLContext that uses the default key and trust managers.
 * createSocket() and the layered createSocket(Socket, String, int, boolean) pass straight through
 * to that context's factory.
 */
package com.galvolin.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    SSLContext sslContext;

    public TlsSocketFactory() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {

        // getInstance("TLS") selects a provider's TLS protocol. Passing null key and trust
        // managers to init makes JSSE use the installed defaults, and the SecureRandom supplies
        // the context's randomness.
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, null, new SecureRandom());
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected SSL socket, which the caller connects later.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        // Wraps the already connected socket s in TLS for the given host and port; autoClose
        // decides whether closing the TLS socket also closes s.
        return sslContext.getSocketFactory().createSocket(s, host, port, autoClose);
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return null;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return null;
    }
}
