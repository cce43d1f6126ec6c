/*
 * Base for the service requests: its constructor adds app id, language, channel id and device
 * udid, and subclass constructors then add their own parameters. When processing starts it shows a
 * progress dialog if enabled and replaces the whole parameter map with one value from
 * NetworkUtil.encodeParams stored under signKey; finish closes the dialog under the same flag.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.VerifyUtil;

/**
 * 
 * Tivicloud网络请求类
 */
public class GalvolinRequest extends NetworkRequest {
	protected String signKey = "a";

	public GalvolinRequest() {
		addParam("app_id", GalvolinController.getInstance().getAppId());
		addParam("lang", GalvolinController.getInstance().getAppLanguage());
		addParam("channel_id", GalvolinController.getInstance().getChannelId());

		addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);
	}

	protected boolean showProgressDialog = true;
	protected String loadingText = GalvolinString.network_loading_loading;

	@Override
	protected void finish() {
		super.finish();
		// The flag is read again here, so a dialog shown at start is closed only if the flag is
		// still true at finish.
		if (showProgressDialog) {
			GalvolinController.getInstance().closeProgressDialog();
		}
	}

	/**
	 * Each check passes when VerifyUtil returns null, meaning it found no error in the value.
	 */
	protected boolean isValidEmail(String email) {
		return VerifyUtil.checkEmail(email) == null;
	}

	protected boolean isValidMobile(String mobile) {
		return VerifyUtil.checkMobile(mobile) == null;
	}

	protected boolean isValidUsername(String username) {
		return VerifyUtil.checkUsername(username) == null;
	}

	public void enableProgressDialog(boolean enable) {
		showProgressDialog = enable;
	}

	public boolean isShowProgressDialog() {
		return showProgressDialog;
	}

	public String getLoadingString() {
		return loadingText;
	}

	public NetworkRequest setLoadingString(String loadingText) {
		this.loadingText = loadingText;
		return this;
	}

	@Override
	protected void startProcessing() {
		super.startProcessing();

		if (showProgressDialog) {
			GalvolinController.getInstance().showProgressDialog(loadingText);
		}

		// all params are replaced by a single encrypted entry
		String encodedSignature = NetworkUtil.encodeParams(paramMap);
		// encodeParams has already read the map and added to it, so clearing must come after the
		// call.
		paramMap.clear();
		paramMap.put(signKey, encodedSignature);
	}

}
