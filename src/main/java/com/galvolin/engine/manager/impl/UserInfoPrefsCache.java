/*
 * Stores the signed-in user's details in the private SharedPreferences file GAVEGAME_USERINFO.
 * Each setter opens an editor, writes its keys and commits synchronously, and each getter reads
 * one key with a fixed default. init must run before any other call. release drops the
 * preferences, so later calls throw NullPointerException.
 */
package com.galvolin.engine.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.UserInfoCache;

/** 使用SharedPreferences方式进行存储的，用户文件的内部部件 */
public final class UserInfoPrefsCache implements UserInfoCache
{
    private SharedPreferences prefs;

    @Override
    public void removeKey( String key )
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove( key );
        editor.commit();
    }

    @Override
    public void saveThirdPartyUser( String username, String userId, String displayName )
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( "GAVEGAME_TP_USERNAME", username );
        editor.putString( "GAVEGAME_TP_USERID", userId );
        editor.putString( "GAVEGAME_TP_NAME", displayName );
        editor.commit();
    }

    @Override
    public boolean isSaved()
    {
        // Defaults to true, so a store with no GAVEGAME_SAVED key reports saved.
        return prefs.getBoolean( "GAVEGAME_SAVED" , true );
    }

    @Override
    public String getUsername()
    {
        // This getter and most of the others return an empty string when their key has never been
        // written.
        return prefs.getString( "GAVEGAME_USERNAME", "" );
    }

    @Override
    public void saveUsername( String username )
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( "GAVEGAME_USERNAME",  username );
        editor.commit();
    }

    @Override
    public String getMobile()
    {
        return prefs.getString( "GAVEGAME_MOBILE", "" );
    }

    @Override
    public void saveMobile( String mobile )
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( "GAVEGAME_MOBILE", mobile );
        editor.commit();
    }

    @Override
    public String getPassword()
    {
        return prefs.getString( "GAVEGAME_PASSWORD", "" );
    }

    @Override
    public void savePassword( String password )
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( "GAVEGAME_PASSWORD", password );
        editor.commit();
    }

    @Override
    public String getDisplayName()
    {
        return prefs.getString( "GAVEGAME_DISPLAY_NAME", "" );
    }

    @Override
    public String getUserId()
    {
        return prefs.getString( "GAVEGAME_USER_ID", "" );
    }

    @Override
    public String getLoginToken()
    {
        return prefs.getString( "GAVEGAME_LOGIN_TOKEN", "" );
    }

    @Override
    public String getThirdPartyUserId()
    {
        // Reads the key that saveThirdPartyUser fills from its userId argument.
        return prefs.getString( "GAVEGAME_TP_USERID", "" );
    }

    @Override
    public String getThirdPartyName()
    {
        // Unlike the other string getters, a missing third-party name falls back to GaveGame
        // rather than an empty string.
        return prefs.getString( "GAVEGAME_TP_NAME", "GaveGame" );
    }

    @Override
    public void init( GalvolinRunConfig runConfig )
    {
        // MODE_PRIVATE limits the file to this app.
        prefs = runConfig.getContext()
                .getSharedPreferences( "GAVEGAME_USERINFO",  Context.MODE_PRIVATE );
    }

    @Override
    public void release()
    {
        prefs = null;
    }

    @Override
    public void saveLoginInfo( String userId, String displayName, String loginToken )
    {
        // User id, display name and login token are committed together; getUserId, getDisplayName
        // and getLoginToken read these same keys back.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( "GAVEGAME_USER_ID", userId );
        editor.putString( "GAVEGAME_DISPLAY_NAME", displayName );
        editor.putString( "GAVEGAME_LOGIN_TOKEN", loginToken );
        editor.commit();
    }
}
