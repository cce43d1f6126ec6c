/*
 * Checks encodeParams by undoing each step. The output is Base64 of AES/ECB ciphertext keyed with
 * the MD5 of the app key. The plaintext is JSON with a data field and a sign field, and data is
 * the URL-encoded JSON of the parameters. The sign must be the hex MD5 of data followed by the app
 * key.
 */
package com.galvolin.network;

import static org.junit.Assert.assertEquals;

import android.content.res.Configuration;
import android.util.Base64;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {
    static final String APP_KEY = "the app key";

    static String md5Hex(byte[] digest) {
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x writes two hex digits for every byte, leading zero included, which matches the
            // 32-character lower-case form HashUtils produces.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void encodedParamsDecodeBackWithTheAppKey() throws Exception {
        GalvolinController.init(new GalvolinRunConfig(RuntimeEnvironment.getApplication(), "7", APP_KEY, "ch",
                Configuration.ORIENTATION_LANDSCAPE));
        Map<String, String> params = new HashMap<>();
        // The space, the slash and the non-ASCII text check that URL encoding and UTF-8 both
        // round-trip.
        params.put("username", "amy lee/1");
        params.put("password", "密碼");

        String a = NetworkUtil.encodeParams(params);

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5.digest(APP_KEY.getBytes(StandardCharsets.UTF_8)), "AES"));
        JSONObject wrapper = new JSONObject(new String(aes.doFinal(Base64.decode(a, Base64.DEFAULT)), StandardCharsets.UTF_8));
        String data = wrapper.getString("data");
        // The earlier digest call reset md5, so the same instance can hash data plus the key here.
        assertEquals(md5Hex(md5.digest((data + APP_KEY).getBytes(StandardCharsets.UTF_8))), wrapper.getString("sign"));
        JSONObject decoded = new JSONObject(URLDecoder.decode(data, "UTF-8"));
        assertEquals("amy lee/1", decoded.getString("username"));
        assertEquals("密碼", decoded.getString("password"));
        // encodeParams adds a testing field with the value "1", which the caller never passed.
        assertEquals("1", decoded.getString("testing"));
    }
}
