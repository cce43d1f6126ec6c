/*
 * Routes login, user center, logout and account switching through the controller's activity
 * manager and user session. The constructor initialises Google sign-in with the controller's
 * active context and creates and initialises the Facebook helper, so both are ready before any
 * request. requestLogin and requestSwitchUser do nothing while the activity manager reports a
 * login in progress. doSwitchUser clears the cached login info in both of its paths; without a
 * complete session it dispatches a logout event and opens login, and otherwise it resets the
 * session and sends a UserLogoutRequest.
 */
package com.galvolin.engine.manager.impl;

import android.app.Activity;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractUserManager;
import com.galvolin.entity.User;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.event.handler.SwitchUserHandler;
import com.galvolin.event.handler.UserInfoHandler;
import com.galvolin.event.handler.UserLoginHandler;

public class UserManagerImpl extends AbstractUserManager {

    GoogleSignInHelper googleSignInHelper = new GoogleSignInHelper();
    FacebookSignInHelper facebookSignInHelper;

    public UserManagerImpl() {
        // Throws ClassCastException if the controller's active context is not an Activity.
        googleSignInHelper.init((Activity) GalvolinController.getInstance().getActiveContext());

        facebookSignInHelper = new FacebookSignInHelper();
        // initialize registers an event handler, so the controller's event manager must exist when
        // this manager is built.
        facebookSignInHelper.initialize();


    }

    @Override
    protected void doGetInfo() {
        GalvolinController.getInstance().getActivityManager().showUserCenter(getActivityContext());
    }

    @Override
    protected void doLogin() {
        GalvolinController.getInstance().getActivityManager().beginLogin(getActivityContext());
    }

    @Override
    protected void doLogout() {
        GalvolinController.getInstance().getUserSession().requestLogout();
    }

    @Override
    protected void doSwitchUser() {

        User user = GalvolinController.getInstance()
                .getUserSession().getActiveUser();

        // Any missing part counts as no session; for example, a user with an id but a null token
        // takes this branch.
        if (user == null || user.getToken() == null || user.getUserId() == null) {
            // Empty strings overwrite the cached id, token and password.
            GalvolinController.getInstance().getUserInfoCache()
                    .saveLoginInfo("", "", "");

            // 通知，注销成功
            GalvolinController.getInstance().getEventManager()
                    .dispatchEvent(new UserLogoutEvent(1, null));

            // 显示登录页面
            GalvolinController.getInstance().getActivityManager()
                    .openLogin(getActivityContext());

            return;
        }

        // Session and cached info are cleared before the logout request is sent, not after it
        // answers.
        GalvolinController.getInstance().getUserSession()
                .resetSession();
        GalvolinController.getInstance().getUserInfoCache()
                .saveLoginInfo("", "", "");

        // 转换用户
        new UserLogoutRequest(this, user.getUserId(),
                user.getToken(), user).connect();
    }

    public FacebookSignInHelper getFacebookSignInHelper() {
        return facebookSignInHelper;
    }

    public GoogleSignInHelper getGoogleSignInHelper() {
        return googleSignInHelper;
    }

    @Override
    public void requestLogin(Activity activity, UserLoginHandler loginHandler) {

        // While a login is in progress the call returns without invoking the handler.
        if (!GalvolinController.getInstance().getActivityManager().isLoginInProgress()) {
            super.requestLogin(activity, loginHandler);
            return;
        }

    }

    @Override
    public void requestSwitchUser(Activity activity, SwitchUserHandler switchUserHandler) {

        if (!GalvolinController.getInstance().getActivityManager().isLoginInProgress()) {
            super.requestSwitchUser(activity, switchUserHandler);
            return;
        }

    }

    @Override
    public void requestUserCenter(Activity activity,
                                  UserInfoHandler userInfoHandler) {
        super.requestUserCenter(activity, userInfoHandler);
    }


}
