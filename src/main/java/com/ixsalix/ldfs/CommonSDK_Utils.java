/*
 * Bridges game calls to the Galvolin SDK for login, role reporting, payment, sharing and logout,
 * and sends results back by formatting Lua source and passing it to AndroidUtils.excuteLuaCode.
 * init must run first, because it stores the activity and the main-thread Handler that the login,
 * pay, toast and dialog paths post to. Login runs Login2 on that handler, and Login2's success
 * callback calls LoginCB with the channel, token and user id. UserInformation reports role events
 * and keeps role and server data, and Pay stores its arguments in static fields that pay reads
 * when payRun runs. Logout resets the flags that decide which role event is sent next.
 */
package com.ixsalix.ldfs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.galvolin.engine.GalvolinPlatform;
import com.galvolin.entity.User;
import com.galvolin.event.PaymentEvent;
import com.galvolin.event.handler.PaymentHandler;
import com.galvolin.event.handler.ShareHandler;
import com.galvolin.event.handler.UserLoginHandler;
import com.galvolin.event.handler.UserLogoutHandler;
import com.galvolin.manager.PaymentManager;
import com.galvolin.manager.ShareManager;
import com.galvolin.manager.UserManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Glue between the game's Lua side and the Galvolin SDK; all state is static and shared by every
 * caller.
 */
public class CommonSDK_Utils
{

	/**
	 * Set by init and used as the context for SDK requests, dialogs and toasts.
	 */
	public static Activity ACTIVITY = null;
	/**
	 * Set by init; Login, Pay, showToast and InterNetFaile post to it, so calling them before init
	 * throws NullPointerException.
	 */
	public static Handler mainHandler;
	public static boolean isLogin = false;

	public static boolean isInited = false;
	public static boolean submited = false;
	static String TAG = "cocos2d-x---";

	/**
	 * Set by Login2; BtnChannelLogin refuses to log in until Login2 has run once.
	 */
	public static boolean isIntoLogin = false;
	/**
	 * Set by CreateRole and cleared by the next UserInformation call, which then reports
	 * CreateRole.
	 */
	public static boolean iscreateRole = false;

	public static int currentLV;

	/**
	 * Posted by Login so that Login2 runs on the handler's thread.
	 */
	public static Runnable sendRun = new Runnable()
	{
		@Override
		public void run()
		{
			Log.d(TAG, TAG + "sendRun");
			Login2();
		}

	};
	/**
	 * When true, Login2 returns without opening the SDK login; BtnChannelLogin, UserInformation
	 * and Logout clear it.
	 */
	static boolean isloginBack = false;

	/**
	 * serverid is stored as text by UserInformation and sent with each payment; puid holds the SDK
	 * user id from LoginCB.
	 */
	public static String serverid = "";
	public static String puid = "";

	/**
	 * isSubmit stays false until UserInformation sends EnterServer, and Logout clears it again.
	 * beforelV is the level at the last CreateRole, EnterServer or LevelUp event.
	 */
	public static boolean isSubmit = false;
	public static int beforelV = 0;

	/**
	 * Role and server data from the last UserInformation call, reused by pay.
	 */
	public static String roleid;
	public static String rolename;

	public static String servername;

	/**
	 * Role name from the previous UserInformation call; while it is empty, no ChangeName event is
	 * sent.
	 */
	public static String roleNames = "";

	/**
	 * Set by Pay and read by pay on the main thread; a second Pay before payRun runs overwrites
	 * them.
	 */
	public static String goodid = "";

	public static String goodsname = "";
	public static String goodsdesc = "";
	public static float payamount = 0;
	public static String orderid;
	/**
	 * String resource id that toastRun shows; it must be set before showToast posts toastRun.
	 */
	static int toastid = 0;

	public static Runnable payRun = new Runnable()
	{
		@Override
		public void run()
		{
			Log.d(TAG, TAG + "payRun");
			pay();
		}

	};

	public static Runnable toastRun = new Runnable()
	{
		@Override
		public void run()
		{
			Log.d(TAG, TAG + "toastRun");
			Toast.makeText(ACTIVITY, toastid, Toast.LENGTH_LONG).show();
		}

	};

	/**
	 * Only sets isInited; the retry button of the network-failure dialog also calls it.
	 */
	public static void initCPInfo()
	{
		Log.d(TAG, TAG + "initCPInfo");
		isInited = true;
	}

	/** Lua calls it from its own thread; the dialog is built on the main thread. */
	public static void InterNetFaile()
	{
		mainHandler.post(CommonSDK_Utils::showInterNetFaile);
	}

	/**
	 * Runs on the main thread through InterNetFaile's post. Retry calls initCPInfo; exit finishes
	 * the activity and then kills the process.
	 */
	static void showInterNetFaile()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(ACTIVITY).setTitle("提示：").setMessage("網絡連接失敗，是否重新連接？");
		builder.setPositiveButton("確定", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				initCPInfo();
			}
		});
		builder.setNegativeButton("退出", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				ACTIVITY.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		builder.create().show();
	}

	public static void init(Activity activity, Handler handler)
	{
		Log.d(TAG, TAG + "init");
		ACTIVITY = activity;
		mainHandler = handler;
		initCPInfo();
	}

	public static boolean getIsinit()
	{
		Log.d(TAG, TAG + "isInited = " + isInited);
		return isInited;
	}

	/**
	 * Posts sendRun instead of calling Login2 directly, so the SDK login opens on the handler's
	 * thread.
	 */
	public static void Login()
	{
		Log.d(TAG, TAG + "Login1");
		mainHandler.post(sendRun);

	}

	public static void BtnChannelLogin()
	{
		Log.d(TAG, TAG + "BtnChannelLogin");
		// Refuses until initCPInfo has run and Login2 has been entered at least once, and shows
		// the login toast instead.
		if (!isInited || !isIntoLogin)
		{
			toastid = R.string.sdk_btn_login;
			showToast();
			return;
		}
		// Clearing the flag keeps Login2 from returning early.
		isloginBack = false;
		Login();
	}

	public static void Login2()
	{
		Log.d(TAG, TAG + "Login2");
		// Set before the isloginBack check, so even an early return unlocks BtnChannelLogin.
		isIntoLogin = true;
		if (isloginBack)
		{
			Log.d(TAG, TAG + "Login2 return");
			return;
		}
		// Only a successful login reaches the game, through LoginCB; the failure and cancel
		// callbacks are empty, so the game gets no reply for them.
		GalvolinPlatform.getInstance().getUserManager().requestLogin(ACTIVITY, new UserLoginHandler()
		{
			@Override
			protected void onLoginSuccess(User user)
			{
				String userID = user.getUserId();
				String token = user.getToken();
				String nickname = user.getDisplayName();
				String channel = GalvolinPlatform.getInstance().getChannel();
				Log.d(TAG, TAG + "onLoginSuccess uid:" + userID + " channel:" + channel
						+ " nickname:" + nickname);
				LoginCB(channel, token, userID);
			}

			@Override
			protected void onTPLoginFailed(String error)
			{

			}

			@Override
			protected void onUserCancel()
			{

			}

			@Override
			protected void onLoginFailed()
			{

			}

		});
	}

	/**
	 * uname is ignored; the call only flags the next UserInformation call to report CreateRole.
	 */
	public static void CreateRole(String uname)
	{
		iscreateRole = true;
	}

	/**
	 * Sends at most one event per call, chosen in this order: CreateRole after CreateRole was
	 * called, EnterServer on the first call after start or Logout, LevelUp when the level rose,
	 * else ChangeName when the role's name changed. roleLv must parse as an integer or
	 * NumberFormatException is thrown.
	 */
	public static void UserInformation(String roleId, String roleName, String roleLv, int serverId,
			String serverName)
	{
		Log.d(TAG, TAG + "UserInformation");
		serverid = serverId + "";
		isloginBack = false;
		currentLV = Integer.parseInt(roleLv);
		roleid = roleId;
		servername = serverName;
		rolename = roleName;
		UserManager.GameUserInfo userInfo = null;
		if (iscreateRole)
		{
			iscreateRole = false;
			userInfo = new UserManager.GameUserInfo();
			userInfo.setType("CreateRole");
			beforelV = currentLV;
			Log.d(TAG, TAG + "UserInformation CreateRole");
		}
		else if (!isSubmit)
		{
			isSubmit = true;
			userInfo = new UserManager.GameUserInfo();
			userInfo.setType("EnterServer");
			beforelV = currentLV;
			Log.d(TAG, TAG + "UserInformation EnterServer");
		}
		else if (currentLV > beforelV && beforelV != 0)
		{
			// Example: EnterServer at level 10 sets beforelV to 10; a call with "12" sends LevelUp
			// and sets beforelV to 12; a second call with "12" and the same name sends nothing.
			userInfo = new UserManager.GameUserInfo();
			userInfo.setType("LevelUp");
			beforelV = currentLV;
			Log.d(TAG, TAG + "UserInformation LevelUp");
		}
		else if (!roleNames.equals("") && !roleNames.equals(roleName))
		{
			// ChangeName leaves beforelV unchanged. A call with both a higher level and a new name
			// sends only LevelUp, and because roleNames is still updated, that rename is never
			// reported.
			userInfo = new UserManager.GameUserInfo();
			userInfo.setType("ChangeName");
			Log.d(TAG, TAG + "UserInformation ChangeName");
		}
		// Updated on every call, whichever branch ran.
		roleNames = roleName;

		if (userInfo != null)
		{
			userInfo.setUserId(roleId);
			userInfo.setUsername(roleName);
			userInfo.setServerId(serverId + "");
			userInfo.setServerName(serverName);
			userInfo.setUserLevel(Integer.parseInt(roleLv));
			GalvolinPlatform.getInstance().getUserManager().updateGameUserInfo(userInfo);
			Log.d(TAG, TAG + "UserInformation submit to sdk");
		}
	}

	// Escapes a value for use inside a double-quoted Lua string literal.
	private static String luaEscape(String value)
	{
		// Null comes back unchanged, and String.format then writes the text null inside the Lua
		// quotes.
		if (value == null)
		{
			return null;
		}
		// Backslashes are doubled first; doing it after the quote step would double the backslash
		// added before each quote. Example: a"b becomes a\"b.
		return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
	}

	public static void LoginCB(String channel, String token, String userId)
	{
		puid = userId;
		Log.d(TAG, TAG + "loginCB");
		Cocos2dxActivity.setSystemUI();
		// The six quoted arguments, in order: channel, token, user id, Android release,
		// AndroidUtils channel name, and the MobileUtils.getOpenUDID value.
		String code = String.format(
				"local uc=require'AndroidSDK_common';uc:LoginCB(\"%s\",\"%s\",\"%s\",\"%s\",\"%s\",\"%s\");",
				luaEscape(channel), luaEscape(token), luaEscape(userId), luaEscape(android.os.Build.VERSION.RELEASE),
				luaEscape(AndroidUtils.ChannelName()), luaEscape(MobileUtils.getOpenUDID()));
		AndroidUtils.excuteLuaCode(code);
	}

	public static void Logout()
	{
		// The Lua logout runs first; the flags are then reset so the next UserInformation call
		// sends EnterServer again.
		String code = String.format("local uc=require'SDKfunction';uc:Logout();");
		AndroidUtils.excuteLuaCode(code);
		isLogin = false;
		submited = false;
		isSubmit = false;
		isloginBack = false;
		iscreateRole = false;
		Log.d(TAG, TAG + "Logout");
	}

	/**
	 * Opens url in the SDK web view with a request that carries role, server and orderId as the
	 * game extra; no amount or product is set here.
	 */
	public static void H5Recharge(String roleId, String roleName, String orderId, String serverId, String serverName,
			String url)
	{
		final PaymentManager.PaymentRequest request = new PaymentManager.PaymentRequest();
		request.setServerId(serverId);
		request.setServerName(serverName);
		request.setGameUserId(roleId);
		request.setGameUsername(roleName);
		request.setGameExtra(orderId);

		GalvolinPlatform.getInstance().openWebViewWithUrl(ACTIVITY, url, request);
	}

	public static void userLogout()
	{
		// Both callbacks are empty, so the game is not told the result; unlike Logout, no flags
		// are reset.
		GalvolinPlatform.getInstance().getUserManager().requestLogout(new UserLogoutHandler()
		{
			@Override
			protected void onUserNotLogin()
			{
			}

			@Override
			protected void onLogoutSuccess(User user)
			{
			}
		});
	}

	public static void ChangeUser()
	{
		Log.d(TAG, TAG + "ChangeUser");
	}

	public static void openUserCenter()
	{
		Log.d(TAG, TAG + "openUserCenter");

	}

	public static void FBShare()
	{
		Log.d(TAG, TAG + "FBShare");
		// Only a successful share reaches Lua, as "asharesuccess"; every other outcome is just
		// logged.
		ShareManager.ShareRequest shareRequest = new ShareManager.ShareRequest();
		shareRequest.setAppName("亂逗封神");
		shareRequest.setCaption("亂逗封神");
		shareRequest.setDescription("无厘头式亂鬥卡牌手游，爆笑劇情配合天馬行空的合體技，一場腦洞打開的傳奇冒險之旅就此開啟！");
		shareRequest.setTargetLink("https://www.facebook.com/examplepage/");
		Bitmap picture = BitmapFactory.decodeResource(ACTIVITY.getResources(), R.drawable.icon);
		shareRequest.setPictureSource(picture);
		GalvolinPlatform.getInstance().getShareManager().requestShare(ACTIVITY, "Facebook", shareRequest,
				new ShareHandler()
				{
					@Override
					protected void onShareSuccess(String postId)
					{
						fbSDKSuccessByType("asharesuccess");
						Log.d(TAG, TAG + "onShareSuccess");
					}

					@Override
					protected void onShareFailed()
					{
						Log.d(TAG, TAG + "onShareFailed");
					}

					@Override
					protected void onPlatformDisabled()
					{
						Log.d(TAG, TAG + "onPlatformDisabled");
					}

					@Override
					protected void onPlatformNotSupport()
					{
						Log.d(TAG, TAG + "onPlatformNotSupport");
					}

					@Override
					protected void onUserCancel()
					{
						Log.d(TAG, TAG + "onUserCancel");
					}

				});
	}

	public static void FBLike()
	{
		Log.d(TAG, TAG + "FBLike");
	}

	public static void FBInviteFriend()
	{
		Log.d(TAG, TAG + "FBInviteFriend");
	}

	public static void FBBinding()
	{
		Log.d(TAG, TAG + "FBBinding");
	}

	/**
	 * types is ignored; every call starts FBShare.
	 */
	public static void fbSDK_ByType(String types)
	{
		FBShare();
	}

	public static void fbSDKSuccessByType(String sdkType)
	{
		// Only the first argument fills the format; the version string is ignored. sdkType is not
		// escaped, so a quote in it would break the Lua code.
		String code = String.format(
				"local uc=require'AndroidSDK_common';uc:fbSDKSuccessByType(\"%s\");",
				sdkType, android.os.Build.VERSION.RELEASE);
		AndroidUtils.excuteLuaCode(code);
	}

	/**
	 * Stores the order data, then posts payRun so that pay runs on the main thread.
	 */
	public static void Pay(String orderId, float payAmount, String goodsName, String goodsDesc, String goodsId)
	{
		Log.d(TAG, TAG + "Pay" + " goodsId:" + goodsId + "   goodsDesc:" + goodsDesc + "  goodsName:"
				+ goodsName + "serverid:" + serverid + "payAmount:" + payAmount + " orderId:" + orderId
				+ " puid:" + puid);
		goodid = goodsId;
		goodsname = goodsName;
		goodsdesc = goodsDesc;
		payamount = payAmount;
		orderid = orderId;
		mainHandler.post(payRun);
	}

	public static void CancelLoading()
	{
		Log.d(TAG, TAG + "CancelLoading");
		// pay calls this on payment failure and on user cancel.
		String code = String
				.format("local uiqueue=require'uiqueue';uiqueue.setresponsetoui({type=116,cancel = true});");
		AndroidUtils.excuteLuaCode(code);
	}

	public static void PostGift(String giftcode)
	{
		Log.d(TAG, TAG + "PostGift");
	}

	public static void SDKdestory()
	{
		Log.d(TAG, TAG + "SDKdestory");
	}

	/**
	 * Reads the fields set by Pay and UserInformation; the amount is in TWD, the count is 1, and
	 * orderid goes in as the game extra.
	 */
	public static void pay()
	{

		PaymentManager.PaymentRequest paymentRequest = new PaymentManager.PaymentRequest();
		paymentRequest.setProductId(goodid);
		paymentRequest.setProductName(goodsname);
		paymentRequest.setProductDescription(goodsdesc);
		paymentRequest.setAmount(payamount);
		paymentRequest.setServerId(serverid);
		paymentRequest.setServerName(servername);
		paymentRequest.setGameUserId(roleid);
		paymentRequest.setGameUsername(rolename);
		paymentRequest.setCurrency("TWD");
		paymentRequest.setGameExtra(orderid);
		paymentRequest.setCount(1);
		GalvolinPlatform.getInstance().getPaymentManager()
				.requestPay(ACTIVITY, paymentRequest, new PaymentHandler()
				{
					// 唤起支付界面时返回
					@Override
					protected void onPaymentProcessing()
					{
						Log.d(TAG, TAG + " pay onPaymentProcessing");
					}

					// 支付成功
					@Override
					protected void onPaymentSuccess(PaymentEvent paymentEvent)
					{
						Log.d(TAG, TAG + " pay onPaymentSuccess");
					}

					// 支付失败
					@Override
					protected void onPaymentFailed()
					{
						Log.d(TAG, TAG + " pay onPaymentFailed");
						// Only the failure and cancel outcomes call CancelLoading; the others are
						// only logged.
						CancelLoading();
					}

					// 当前登录Token状态失效，请重新打开登录界面
					@Override
					protected void onUserTokenUnavailable()
					{
						Log.d(TAG, TAG + " pay onUserTokenUnavailable");
					}

					// 用户支付过程中中断
					@Override
					protected void onUserCancel()
					{
						Log.d(TAG, TAG + " pay onUserCancel");
						CancelLoading();
					}

					// 服务器错误
					@Override
					protected void onServerError()
					{
						Log.d(TAG, TAG + " pay onServerError");
					}

				});
	}

	/**
	 * toastRun reads toastid when it runs, not when it is posted.
	 */
	public static void showToast()
	{
		Log.d(TAG, TAG + "showToast");
		mainHandler.post(toastRun);
	}

}
