/*
 * Finishes a Google sign-in after the server has handled the sign-in code. Success stores the
 * third-party identity and notifies the controller, and failure logs the reason and dispatches a
 * UserLoginEvent with code 2.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.UserLoginEvent;
import com.galvolin.utils.Debug;

import java.util.Map;

class GoogleLoginRequest extends com.galvolin.network.GoogleLoginRequest
{
    final GoogleSignInEventHandler helper;

    GoogleLoginRequest( GoogleSignInEventHandler helper, String  url,  String code, Map extras)
    {
        super( url, code, extras );
        this.helper = helper;
    }

    @Override
    protected void onGoogleLoginSuccess( String userId, String displayName, String loginToken,  String tpName,
                                         String tpUid, Map<String,String> extras, boolean isNewUser )
    {

        // tpUid fills both the username and user-id slots of saveThirdPartyUser, and tpName
        // becomes the stored display name.
        GalvolinController.getInstance().getUserInfoCache().saveThirdPartyUser( tpUid, tpUid, tpName );
        if ( isNewUser )
        {
            // A new user is announced as registered before the token-login notice, so listeners
            // see registration first.
            GalvolinController.getInstance().notifyRegisterSuccessEx( userId, displayName, tpName, tpUid );
        }

        GalvolinController.getInstance().notifyTokenLoginSuccessEx( userId, displayName, loginToken, tpName, tpUid, extras );
    }

    @Override
    protected void onGoogleLoginFailed( String reason ) {
        Debug.w( GoogleSignInHelper.logTag, "onLoginFailed" + reason );


        GalvolinController.getInstance().getEventManager().dispatchEvent( new UserLoginEvent( 2, null ) );
    }
}
