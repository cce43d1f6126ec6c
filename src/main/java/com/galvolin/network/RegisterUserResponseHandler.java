/*
 * Maps a username-registration reply to callbacks. On code 0 it reads user_id and reports success
 * with the stored credentials; known error codes get specific validation messages, and any other
 * code gets the common error message.
 */
package com.galvolin.network;

import com.galvolin.utils.Debug;
import com.galvolin.utils.GalvolinString;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterUserResponseHandler implements Response {

    final RegisterUserRequest request;

    /**
     * Copied from the request so that success can be reported without reading these values from
     * the reply.
     */
    final String username;
    final String password;

    RegisterUserResponseHandler(RegisterUserRequest request , String username , String password) {
        this.request = request;
        this.username =  username;
        this.password =  password;
    }

    @Override
    public void onResponse(Result result) {
        int code = result.getCode();
        JSONObject data = result.getData();
        if (code == 0) {
            try {
                String user_id = data.getString("user_id");
                // The username is passed twice: the reply's display name is not read, so the
                // username also fills the display-name slot.
                request.onSuccess( username , password , user_id , username);
            } catch (JSONException e) {
                Debug.w( e);
            }
        } else {
            switch (code) {
                // Codes -100, -101, -116, -117 and -107 map, in that order, to the username
                // format, password format, email format, email already bound and username exists
                // messages.
                case -100:
                    request.onError(code,
                            GalvolinString.username_format_incorrect
                            );
                    break;
                case -101:
                    request.onError(code, GalvolinString.password_format_incorrect
                            );
                    break;
                case -116:
                    request.onError(code,
                            GalvolinString.email_format_incorrect
                                    );
                    break;
                case -117:
                    request.onError(code,
                            GalvolinString.network_email_has_been_bound
                                    );
                    break;
                case -107:
                    request.onError(code,
                            GalvolinString.username_exists
                    );
                    break;
                default:
                    request.onError(code, NetworkUtil.getCommonErrorMessage(code));
                    break;
            }
        }
    }

}
