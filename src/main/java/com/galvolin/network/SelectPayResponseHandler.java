/*
 * Delivers a pay-select reply: the raw body wrapped under code 6 goes to onSuccess, and every
 * other code goes to onError with the common message, including a JSON body with ret 0.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;

import org.json.JSONException;
import org.json.JSONObject;

class SelectPayResponseHandler implements Response {

    final SelectPayRequest request;

    SelectPayResponseHandler(SelectPayRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        JSONObject data = result.getData();
        // Code 6 carries the raw, non-JSON response body under "data"
        if (code == 6) {
            try {
                // Reads the text that URLConnectionClient stored under "data" when the body failed
                // to parse as JSON.
                String data_url = data.getString("data");
                request.onSuccess(data_url);
            } catch (JSONException e) {
                Debug.w( e);
            }
        } else {
            request.onError(code, NetworkUtil.getCommonErrorMessage(code));
        }
    }
}
