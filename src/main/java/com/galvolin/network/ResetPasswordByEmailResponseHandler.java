/*
 * Reports a password-reset-by-email reply: code 0 calls onSuccess, -118 calls onError with the
 * email-not-found message, and every other code gets the common error message.
 */
package com.galvolin.network;

import com.galvolin.utils.GalvolinString;

class ResetPasswordByEmailResponseHandler implements Response {

    final ResetPasswordByEmailRequest request;

    ResetPasswordByEmailResponseHandler(ResetPasswordByEmailRequest request) {
        this.request = request;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        if (code == 0) {
            request.onSuccess();
        } else if(code == -118){
            request.onError(code,  GalvolinString.network_email_not_exists);
        }else {
            request.onError(code, NetworkUtil.getCommonErrorMessage(code));
        }
    }

}
