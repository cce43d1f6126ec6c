/*
 * Builds a pay check-order call for one order id, with caller-supplied extra parameters and the
 * cached user id and login token. It attaches a CheckOrderResponse that hands the reply data to
 * onCheckOrderSuccess or reports a failure.
 */
package com.galvolin.network;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.utils.GalvolinString;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Send check order request for the given order
 */
public abstract class CheckOrderRequest extends GalvolinRequest {

    public CheckOrderRequest(String orderId, Map<String, String> extras) {
        setRequestAddress(NetworkUtil.getBaseUrl() + "/api/pay/check_order");

        // The user id and token are read from the controller's user info cache once, when the
        // request is constructed.
        String user_id = GalvolinController.getInstance().getUserInfoCache().getUserId();
        String login_token = GalvolinController.getInstance().getUserInfoCache().getLoginToken();

        addParam("order_id", orderId);
        // A null extras map is allowed and adds nothing. Otherwise each entry becomes one
        // parameter, added in the map's iteration order after order_id and before user_id and
        // login_token.
        if (extras != null) {
            Iterator<Map.Entry<String, String>> it = extras.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> extra = it.next();
                addParam(extra.getKey(), extra.getValue());
            }
        }
        addParam("user_id", user_id);
        addParam("login_token", login_token);

        // The inherited progress-dialog flag is switched off here, while the pay loading text is
        // still assigned.
        showProgressDialog = false;
        loadingText = GalvolinString.network_loading_pay;

        setResponse(new CheckOrderResponse(this));
    }

    protected abstract void onCheckOrderSuccess(JSONObject data);

    protected abstract void onFailure(int errorCode, String errorMsg);

}
