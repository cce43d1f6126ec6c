/*
 * Base user manager. Each request stores the activity when one is given, replaces the handler
 * registered for that kind of request, then calls the matching do method of the subclass. Role
 * data goes straight to the statistics manager as action 5.
 */
package com.galvolin.engine.manager;

import android.app.Activity;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.event.handler.EventHandler;
import com.galvolin.event.handler.SwitchUserHandler;
import com.galvolin.event.handler.UserInfoHandler;
import com.galvolin.event.handler.UserLoginHandler;
import com.galvolin.event.handler.UserLogoutHandler;
import com.galvolin.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the requesting activity and one registered handler per kind of request, then leaves the
 * work to the subclass.
 */
public abstract class AbstractUserManager implements UserManager {
	/** Statistics action of the game's role data. */
	static final int ACTION_GAME_USER_INFO = 5;

	private Activity activity;
	/**
	 * Keyed by handler interface, so login and logout handlers can be registered side by side,
	 * while a second login handler replaces the first.
	 */
	private final Map<Class<?>, EventHandler> handlers = new HashMap<>();

	protected abstract void doGetInfo();

	protected abstract void doLogin();

	protected abstract void doLogout();

	protected abstract void doSwitchUser();

	/**
	 * With no stored activity it falls back to the controller's active context, cast to Activity.
	 */
	public Activity getActivityContext() {
		return activity != null ? activity : (Activity) GalvolinController.getInstance().getActiveContext();
	}

	private void setHandler(Class<?> kind, EventHandler handler) {
		// The old handler is unregistered even when the new one is null, so passing null clears
		// that kind.
		EventHandler last = handlers.remove(kind);
		if (last != null) {
			GalvolinController.getInstance().getEventManager().unregisterEventHandler(last);
		}
		if (handler != null) {
			GalvolinController.getInstance().getEventManager().registerEventHandler(handler);
			handlers.put(kind, handler);
		}
	}

	@Override
	public void requestLogin(Activity activity, UserLoginHandler handler) {
		this.activity = activity;
		setHandler(UserLoginHandler.class, handler);
		doLogin();
	}

	@Override
	public void requestLogout(UserLogoutHandler handler) {
		// Logout takes no activity and leaves the stored one as it was.
		setHandler(UserLogoutHandler.class, handler);
		doLogout();
	}

	@Override
	public void requestSwitchUser(Activity activity, SwitchUserHandler handler) {
		this.activity = activity;
		setHandler(SwitchUserHandler.class, handler);
		doSwitchUser();
	}

	@Override
	public void requestUserCenter(Activity activity, UserInfoHandler handler) {
		this.activity = activity;
		setHandler(UserInfoHandler.class, handler);
		doGetInfo();
	}

	/** Hands the role data to the statistics pingback. */
	@Override
	public void updateGameUserInfo(GameUserInfo info) {
		Map<String, String> values = new HashMap<>();
		values.put("type", info.getType());
		values.put("role_id", info.getUserId());
		values.put("role_name", info.getUsername());
		values.put("server_id", info.getServerId());
		values.put("server_name", info.getServerName());
		// The level is sent in its string form, like the other values.
		values.put("role_level", String.valueOf(info.getUserLevel()));
		GalvolinController.getInstance().getStatisticManager().sendAction(ACTION_GAME_USER_INFO, values);
	}
}
