package com.galvolin.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignUtil {
	
	/**
	 * Get the signature key of the given package.
	 * 
	 * @return A string containing the hex SHA1 representation of the first
	 *         signing key of the package, or null on failure.
	 */

	public static String getSignatureKey(final Activity activity, final String packageName) {
		try {

			final PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(
					packageName,
					PackageManager.GET_SIGNATURES);
			final Signature[] signatures = packageInfo.signatures;
			// The loop returns on its first pass, so only the first signature is hashed.
			for (int i = 0; i < signatures.length; i++) {
				final Signature signature = signatures[i];
				final MessageDigest md = MessageDigest.getInstance("SHA1");
				md.update(signature.toByteArray());
				// No need to protect against null MessageDigest since SHA1
				// is already specified (as opposed to a generic digest)
				final String key = bytesToHex(md.digest());
				Debug.e("SignUtil", "key = " + key);
				return key;
			}
		} catch (final PackageManager.NameNotFoundException e) {
			Log.e("SignUtil", e.toString());
		} catch (final NoSuchAlgorithmException e) {
			Log.e("SignUtil", e.toString());
		} catch (final Exception e) {
			Log.e("SignUtil", e.toString());
		}
		// Reached when lookup or hashing fails, or when the package has no signatures.
		return null;
	}

	private static String bytesToHex(final byte[] bytes) {
		final StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// A negative byte is sign-extended, so -1 gives "ffffffff"; only the last two
			// characters are kept. A small value such as 10 gives "a" and is padded to "0a".
			String hex = Integer.toHexString(bytes[i]);
            int len = hex.length();
            if(len == 1){
            	hex = "0"+hex;
            }
            if(len > 2){
            	hex = hex.substring(len-2,len);
            }
            sb.append(hex.toUpperCase());
			// Bytes are separated by colons, so a 20-byte SHA1 becomes "AB:0C:..." with 59
			// characters.
			if (i < bytes.length - 1) {
				sb.append(':');
			}
		}
		return sb.toString();
	}
}
