/*
 * Finishes a server logout. Both outcomes dispatch a UserLogoutEvent and then open the login
 * screen in the user manager's activity context.
 */
package com.galvolin.engine.manager.impl;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.entity.User;
import com.galvolin.event.UserLogoutEvent;
import com.galvolin.network.LogoutRequest;

class UserLogoutRequest extends LogoutRequest
{
    final User user;

    final UserManagerImpl userManager;

    UserLogoutRequest( UserManagerImpl userManager, String userId, String token, User user )
    {
        super( userId, token );
        this.userManager = userManager;
        this.user = user;
    }


    protected void onLogoutFailed( int errorCode, String reason )
    {
        // Failure sends code 1 with no user, while success sends code 0 with the user given to the
        // constructor.
        GalvolinController.getInstance().getEventManager().dispatchEvent( new UserLogoutEvent( 1, null ) );
        GalvolinController.getInstance().getActivityManager().openLogin( this.userManager.getActivityContext() );
    }


    protected void onLogoutSuccess()
    {
        GalvolinController.getInstance().getEventManager().dispatchEvent( new UserLogoutEvent( 0, this.user ) );
        GalvolinController.getInstance().getActivityManager().openLogin( this.userManager.getActivityContext() );
    }
}
