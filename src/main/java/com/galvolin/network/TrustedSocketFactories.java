package com.galvolin.network;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLSocketFactory;

/**
 * The socket factory for the platform's HTTPS requests: TLS with the default trust.
 */
public final class TrustedSocketFactories {
	/**
	 * Callers always get a factory: if building the TLS factory throws, the JVM default is
	 * returned.
	 */
	public static SSLSocketFactory getSocketFactory() {
		try {
			return new TlsSocketFactory();
		} catch (GeneralSecurityException e) {
			return (SSLSocketFactory) SSLSocketFactory.getDefault();
		}
	}
}
