package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.utils.Debug;

import java.util.Map;

class GoogleLoginRequest extends com.galvolin.network.GoogleLoginRequest
{
    final GoogleSignInHelper$1 helper;

    GoogleLoginRequest( GoogleSignInHelper$1 helper, String  url,  String code, Map extras)
    {
        super( url, code, extras );
        this.helper = helper;
    }

    @Override
    protected void onGoogleLoginSuccess( String userId, String loginToken, String thirdPartyUserId,  String thirdPartyName,
                                         String thirdPartyUsername, Map<String,String> extras, boolean isNewUser )
    {

        GalvolinController.getInstance().getUserInfoCache().saveThirdPartyUser( thirdPartyUsername, thirdPartyUsername, thirdPartyName );
        if ( isNewUser )
        {
            GalvolinController.getInstance().notifyRegisterSuccessEx( userId, loginToken, thirdPartyName, thirdPartyUsername );
        }

        GalvolinController.getInstance().notifyTokenLoginSuccessEx( userId, loginToken, thirdPartyUserId, thirdPartyName, thirdPartyUsername, extras );
    }

    @Override
    protected void onGoogleLoginFailed( String reason ) {
        Debug.w( GoogleSignInHelper.logTag, "onLoginFailed" + reason );


        GalvolinController.getInstance().getEventManager().dispatchEvent( new UserLoginEvent( 2, null ) );
    }
}
