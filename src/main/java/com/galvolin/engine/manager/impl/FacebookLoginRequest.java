package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.UserLoginEvent;

import java.util.Map;

class FacebookLoginRequest extends com.galvolin.network.FacebookLoginRequest {

	final FacebookSignInHelper signInHelper;

	FacebookLoginRequest(FacebookSignInHelper signInHelper,
                         String provider, String access_token, Map param) {
		super(provider, access_token, param);
		this.signInHelper = signInHelper;
	}

	@Override
	protected void onFacebookLoginFailed(String error_msg) {
		
		// Server-side failure uses the same code 2 as a Facebook SDK error.
		GalvolinController
		.getInstance()
		.getEventManager()
		.dispatchEvent(
				new UserLoginEvent(
						2, null));
		
		
	}

	@Override
	protected void onFacebookLoginSuccess(String tp_uid, String tp_token,
                                          String snsUID, String snsToken, String snsNickname,
                                          Map<String, String> loginTokens, boolean isRegister) {
		
		// 保存登录帐号信息
		GalvolinController
				.getInstance()
				.getUserInfoCache()
				.saveSnsLoginInfo(snsNickname, snsNickname, snsToken);

		// 如果是注册的用户，那么在这里通知游戏注册成功
		if (isRegister) {
			// A register notice goes out only for new accounts and always comes before the login
			// success notice.
			GalvolinController.getInstance().notifyRegisterSuccessEx(
					tp_uid, tp_token, snsToken, snsNickname);
		}// 通知游戏方，当前登录成功，并取得游戏 Token
		GalvolinController.getInstance().notifyTokenLoginSuccessEx(tp_uid,
				tp_token, snsUID, snsToken, snsNickname, loginTokens);
		
	}

}
