/*
 * Parses the mobile-registration reply. On code 0 it reads user_id and display_name and calls
 * onSuccess with them plus the mobile and password captured at construction; other codes go to
 * onError with the common message.
 */
package com.galvolin.network;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterMobileResponseHandler implements Response {

    final RegisterMobileRequest request;

    /**
     * Kept from the request, because the reply is not read for these values.
     */
    final String mobile;
    final String password;

    RegisterMobileResponseHandler(RegisterMobileRequest request,String mobile,String password) {
        this.request = request;
        this.mobile =  mobile;
        this.password =  password;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        JSONObject data = result.getData();
        System.out.println(code + " code : ");
        if (code == 0) {
            try {
                String user_id = data.getString("user_id");
                String display_name = data.getString("display_name");
                request.onSuccess( user_id,display_name, mobile, password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            request.onError(code, NetworkUtil.getCommonErrorMessage(code)); 
        }

    }
}
