/*
 * Sends a user's ID card name and number for validation, together with the user id and login
 * token. It also sends the app id, channel id and device udid taken from the GalvolinController
 * singleton, and results reach the two abstract hooks that a subclass implements.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

public abstract class IdcardValidateRequest extends GalvolinRequest {

    public IdcardValidateRequest(String idcardName,
                                 String idcardCode,
                                 String userId,
                                 String loginToken) {
        super();

        // This path lies under /mobile rather than /api, unlike the other requests here.
        setRequestAddress(NetworkUtil.getBaseUrl() + "/mobile/usercenter/idcard_validate");

        addParam("app_id", GalvolinController.getInstance().getAppId());
        addParam("channel_id", GalvolinController.getInstance().getChannelId());

        addParam("user_id", userId);
        addParam("login_token", loginToken);
        addParam("idcard_name", idcardName);
        addParam("idcard_code", idcardCode);
        addParam("udid", GalvolinController.getInstance().getSystemInfo().udid);

        loadingText = GalvolinString.network_loading_login;

        setResponse(new IdcardValidateResponse(this));
    }


    protected abstract void onIdcardValidateSuccess();

    protected abstract void onIdcardValidateFailed(int code, String message);
}
