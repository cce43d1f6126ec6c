/*
 * Connects the Facebook SDK login flow to the server login request. initialize has to run before
 * registerLoginButton, because it creates the CallbackManager the button registers with; it also
 * registers a FacebookSignInEventHandler with the controller's event manager. On SDK success the
 * current access token and Facebook user id are sent in a FacebookLoginRequest; cancel and error
 * dispatch a UserLoginEvent with codes 1 and 2 respectively.
 */
package com.galvolin.engine.manager.impl;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.event.handler.UserLoginHandler;
import com.galvolin.utils.Debug;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FacebookSignInHelper implements FacebookCallback {

	/** fb login callback manager */
	CallbackManager callbackManager;

	static String LOG_TAG = "TP-FacebookSignInHelper";

	public void initialize() {
		Debug.w(LOG_TAG, "init");
		this.callbackManager = CallbackManager.Factory.create();

		GalvolinController.getInstance().getEventManager()
				.registerEventHandler(new FacebookSignInEventHandler(this));
	}

	public void onLoginResult(LoginResult loginResult) {
		// Token and user id are read from the SDK's current access token, not from the loginResult
		// argument.
		String accessToken = AccessToken.getCurrentAccessToken().getToken();
		String tpUid = AccessToken.getCurrentAccessToken().getUserId();
		Map param = new HashMap();
		// The Facebook user id travels as "tp_uid" in the extra parameter map next to the access
		// token.
		param.put("tp_uid", tpUid);
		
		new FacebookLoginRequest(this, "facebook", accessToken, param)
				.connect();
	}

	public void registerLoginButton(LoginButton loginButton) {
		loginButton.registerCallback(this.callbackManager, this);
	}

	@Override
	public void onCancel() {
		GalvolinController
		.getInstance()
		.getEventManager()
		.dispatchEvent(
				new UserLoginEvent(1,
						null));

	}

	@Override
	public void onError(FacebookException error) {
		GalvolinController
		.getInstance()
		.getEventManager()
		.dispatchEvent(
				new UserLoginEvent(
						2, null));

	}

	@Override
	public void onSuccess(Object loginResult) {
		// The callback interface is used as a raw type, so the result arrives as Object and is
		// cast to LoginResult here.
		onLoginResult((LoginResult) loginResult);
		
	}

}
