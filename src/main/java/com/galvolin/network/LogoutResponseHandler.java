/*
 * Reports a logout reply to LogoutRequest: code 0 calls onLogoutSuccess, and any other code calls
 * onLogoutFailed with that code and its common error message.
 */
package com.galvolin.network;

class LogoutResponseHandler implements Response {

    final LogoutRequest request;

    LogoutResponseHandler(LogoutRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        System.out.println(code + " code : ");
        if(code == 0){
            request.onLogoutSuccess();
        }else {
            request.onLogoutFailed(code,  NetworkUtil.getCommonErrorMessage(code));
        }

    }

}
