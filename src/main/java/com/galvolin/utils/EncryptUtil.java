package com.galvolin.utils;

import com.galvolin.engine.controller.GalvolinController;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request encodings of the platform's protocol: the MD5 signature and the AES wrapping, whose
 * key is the MD5 of the app key.
 */
public final class EncryptUtil {

	/**
	 * The same lower-case hex MD5 as HashUtils.hash.
	 */
	public static String encryptString(String text) {
		return HashUtils.hash(text);
	}

	public static byte[] nativeAES(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE,
					new SecretKeySpec(HashUtils.md5(GalvolinController.getInstance().getAppKey()), "AES"));
			return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
		} catch (GeneralSecurityException e) {
			// Checked crypto exceptions become unchecked.
			throw new IllegalStateException(e);
		}
	}
}
