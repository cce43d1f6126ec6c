/*
 * Fetches the signed-in user's profile for the user center. On success it copies each profile
 * field, plus the login token and password it was created with, into the activity's shared extras
 * bundle and shows the user center through the main thread.
 */
package com.galvolin.ui.user;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.network.GetUserInfoRequest;

class LoginCallback extends GetUserInfoRequest {

    final OriginalUserCenterActivity activity;
    final String loginToken;
    final String password;

    LoginCallback(OriginalUserCenterActivity activity, String userId, String sessionToken,
            String loginToken, String password) {
        super(userId, sessionToken);
        this.activity = activity;
        this.loginToken = loginToken;
        this.password = password;
    }

    @Override
    protected void onUserInfoReceived(String userName, String phone, String deviceId, String userId,
            String email, String createAt, String validQuestion, String payPassword,
            String socialProvider) {
        // These keys are the ones the fragments read back, such as "username" on the bind-email
        // screen and "userId" and "loginToken" for the trade list.
        activity.extras.putString("username", userName);
        activity.extras.putString("mobile", phone);
        activity.extras.putString("device_id", deviceId);
        activity.extras.putString("social_provider", socialProvider);
        activity.extras.putString("userId", userId);
        activity.extras.putString("loginToken", loginToken);
        activity.extras.putString("email", email);
        activity.extras.putString("create_at", createAt);
        activity.extras.putString("psd", password);
        activity.extras.putString("user_valid_question", validQuestion);
        activity.extras.putString("user_pay_pwd", payPassword);

        // The fragment switch is posted to the main thread rather than run inline, since fragment
        // transactions belong on the UI thread.
        GalvolinController.getInstance().post2MainThread(() -> activity.showUserCenter(activity.extras));
    }

    /**
     * A failure is shown to the user and closes the centre, which has nothing to show.
     */
    @Override
    protected void onFailure(int errorCode, String message) {
        // The message from the request is shown as a toast before the activity is closed.
        GalvolinController.getInstance().showToast(message);
        GalvolinController.getInstance().post2MainThread(activity::finish);
    }

}
