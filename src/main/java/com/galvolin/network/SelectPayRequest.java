/*
 * Base for looking up payment details for an order. It posts the app and channel ids from
 * GalvolinController with the user id and sevenga_order_id, and onSuccess receives the raw
 * response text.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

public abstract class SelectPayRequest extends GalvolinRequest {

    public SelectPayRequest(String user_id, String sevenga_order_id) {
        setRequestAddress(NetworkUtil.getBaseUrl()+"/mobile/pay/select");
        addParam("app_id", GalvolinController.getInstance().getAppId());
        addParam("channel_id",
                GalvolinController.getInstance().getChannelId());
        addParam("user_id", user_id);
        addParam("sevenga_order_id", sevenga_order_id);
        loadingText = GalvolinString.network_loading_login;
        setResponse(new SelectPayResponseHandler(this));
    }

    /**
     * data_url holds whatever text the server returned as a non-JSON body.
     */
    protected abstract void onSuccess(String data_url);

    protected abstract void onError(int errorCode, String errorMsg);

}
