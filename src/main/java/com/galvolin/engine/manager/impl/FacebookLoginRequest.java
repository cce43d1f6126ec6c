/*
 * Receives the server's reply to a Facebook token login started by FacebookSignInHelper. A failure
 * dispatches a UserLoginEvent with code 2 and no user. A success caches the third-party uid and
 * name, reports registration when the account is new, then reports token login success with the
 * game token and extras through the controller.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.UserLoginEvent;

import java.util.Map;

class FacebookLoginRequest extends com.galvolin.network.FacebookLoginRequest {

	final FacebookSignInHelper signInHelper;

	FacebookLoginRequest(FacebookSignInHelper signInHelper,
                         String provider, String accessToken, Map param) {
		super(provider, accessToken, param);
		this.signInHelper = signInHelper;
	}

	@Override
	protected void onFacebookLoginFailed(String errorMsg) {
		
		// Code 2 is the same code FacebookSignInHelper.onError dispatches, so a server rejection
		// and an SDK error look alike to listeners.
		GalvolinController
		.getInstance()
		.getEventManager()
		.dispatchEvent(
				new UserLoginEvent(
						2, null));
		
		
	}

	@Override
	protected void onFacebookLoginSuccess(String userId, String displayName,
                                          String loginToken, String tpName, String tpUid,
                                          Map<String, String> extras, boolean isRegister) {
		
		// 保存登录帐号信息
		GalvolinController
				.getInstance()
				.getUserInfoCache()
				.saveSnsLoginInfo(tpUid, tpUid, tpName);

		// 如果是注册的用户，那么在这里通知游戏注册成功
		if (isRegister) {
			// For a new account both notifications fire, registration first and then login
			// success.
			GalvolinController.getInstance().notifyRegisterSuccessEx(
					userId, displayName, tpName, tpUid);
		}// 通知游戏方，当前登录成功，并取得游戏 Token
		GalvolinController.getInstance().notifyTokenLoginSuccessEx(userId,
				displayName, loginToken, tpName, tpUid, extras);
		
	}

}
