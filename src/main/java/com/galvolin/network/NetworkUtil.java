/*
 * Shared helpers for the service requests: the base address, the encoding that turns a parameter
 * map into one encrypted string, and texts for common error codes. encodeParams may add a testing
 * flag, signs the URL-encoded JSON with the app key, encrypts the signed JSON and Base64-encodes
 * the result.
 */
package com.galvolin.network;

import android.util.Base64;

import com.galvolin.engine.controller.AppConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.Debug;
import com.galvolin.utils.EncryptUtil;
import com.galvolin.utils.GalvolinString;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 网络请求工具类
 */
public class NetworkUtil {
	public static String getBaseUrl() {
		return GalvolinController.debugMode ? ("https://dev." + AppConfig.serverHost) : ("https://service." + AppConfig.serverHost);
	}

	public static String encodeParams(Map<String, String> params) {
		String response = null;

		// The flag is written into the caller's own map, so it is part of the signed data and
		// stays in the map after the call.
		if (AppConfig.galvolinServiceEnabled || GalvolinController.debugMode) {
			params.put("testing", "1");
		}

		try {
			JSONObject jsonParams = new JSONObject(params);
			// only the keys are logged, values may contain tokens
			Debug.i("params : " + params.keySet());
			// The signature covers the URL-encoded JSON text followed by the app key, not the raw
			// JSON.
			String function = URLEncoder.encode(jsonParams.toString(), "UTF-8");
			String sign = EncryptUtil.encryptString(function + GalvolinController.getInstance().getAppKey());
			JSONObject encoded = new JSONObject();
			try {
				encoded.put("sign", sign);
				encoded.put("data", function);
			} catch (JSONException eJ) {

			}
			byte[] encrypted = EncryptUtil.nativeAES(encoded.toString());
			// Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
			byte[] encodedBytes = Base64.encode(encrypted, Base64.DEFAULT);
			String encodedString = new String(encodedBytes, "UTF-8");
			response = encodedString;
		} catch (UnsupportedEncodingException e) {
			Debug.e(e);
		}

		// Returns null only when UTF-8 is reported as unsupported.
		return response;
	}

	public static String getCommonErrorMessage(int errorCode) {
		String errorMessage;
		switch (errorCode) {
		case -211:
			errorMessage = GalvolinString.network_invalid_information_submitted;
			break;

		case -210:
			errorMessage = GalvolinString.network_information_already_exists;
			break;

		case -103:
			errorMessage = GalvolinString.network_account_does_not_exist;
			break;

		case -122:
			errorMessage = GalvolinString.network_validation_failure;
			break;

		case 5:
			errorMessage = GalvolinString.network_unknown_error;
			break;

		case -5:
			errorMessage = GalvolinString.network_parameter_error;
			break;

		case -6:
			errorMessage = GalvolinString.network_invalid_app;
			break;

		case -10:
			errorMessage = GalvolinString.network_error_handling;
			break;

		case 2:
			errorMessage = GalvolinString.network_timed_out;
			break;

		case -1:
			errorMessage = GalvolinString.network_not_available;
			break;

		case -213:
			errorMessage = GalvolinString.network_anti_addiction_error;
			break;

		case -124:
			errorMessage = GalvolinString.error_guest_pay_refused;
			break;
		
		case -212:
			errorMessage = GalvolinString.network_information_not_stored;
			break;
		
		case -107:
			errorMessage = GalvolinString.network_phone_already;
			break;
		
		default:
			// Codes without a case keep their number, so -999 gives the unknown-error text plus "
			// : -999", while code 5 gives the same text without it.
			errorMessage = GalvolinString.network_unknown_error + " : " + errorCode;
		}
		return errorMessage;
	}
}
