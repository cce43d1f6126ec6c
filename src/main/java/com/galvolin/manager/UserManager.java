/*
 * The account contract. requestLogin and requestLogout report through UserLoginHandler and
 * UserLogoutHandler, the switch-user and user-centre requests take their own handlers, and
 * updateGameUserInfo passes on the game's role data. The floating toolbar calls requestUserCenter
 * with a null handler, so an implementation must accept null there.
 */
package com.galvolin.manager;

import android.app.Activity;

import com.galvolin.event.handler.SwitchUserHandler;
import com.galvolin.event.handler.UserInfoHandler;
import com.galvolin.event.handler.UserLoginHandler;
import com.galvolin.event.handler.UserLogoutHandler;

public interface UserManager {
	void requestLogin(Activity activity, UserLoginHandler handler);

	void requestLogout(UserLogoutHandler handler);

	void requestSwitchUser(Activity activity, SwitchUserHandler handler);

	void requestUserCenter(Activity activity, UserInfoHandler handler);

	void updateGameUserInfo(GameUserInfo info);

	/**
	 * The game's role data; type is one of "CreateRole", "EnterServer", "LevelUp", "ChangeName".
	 */
	public static class GameUserInfo {
		/**
		 * One of the four strings listed above. The bean itself does not check the value.
		 */
		private String type;
		private String userId;
		private String username;
		private String serverId;
		private String serverName;
		/**
		 * A plain int with no range check here. It starts at 0 until setUserLevel is called.
		 */
		private int userLevel;

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getServerId() {
			return serverId;
		}

		public void setServerId(String serverId) {
			this.serverId = serverId;
		}

		public String getServerName() {
			return serverName;
		}

		public void setServerName(String serverName) {
			this.serverName = serverName;
		}

		public int getUserLevel() {
			return userLevel;
		}

		public void setUserLevel(int userLevel) {
			this.userLevel = userLevel;
		}
	}
}
