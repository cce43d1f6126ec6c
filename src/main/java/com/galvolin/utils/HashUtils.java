/*
 * Hashes text as MD5 over its UTF-8 bytes and writes the digest as 32 lower-case hex characters.
 * md5 and toHex are package-private so that EncryptUtil can reuse the raw 16-byte digest as an AES
 * key.
 */
package com.galvolin.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lower-case hex MD5 of UTF-8 text, as the platform's server expects; null hashes the empty text.
 */
public final class HashUtils {

	public static String hash(String text) {
		return toHex(md5(text == null ? "" : text));
	}

	/**
	 * Gives the same result as hash.
	 */
	public static String digest(String text) {
		return hash(text);
	}

	static byte[] md5(String text) {
		try {
			return MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	static String toHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The mask after the shift removes sign bits. For the byte 0xff, b >> 4 is -1, and &
			// 0xf turns it into 15, giving "ff". For 0x0a the pair is "0a", so the leading zero is
			// kept.
			hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return hex.toString();
	}
}
