/*
 * Process-wide singleton holding app config, device info, the network client and the managers, and
 * handling login bookkeeping, statistics and one shared progress dialog. init builds the instance
 * and calls init reflectively on each field whose declared type is a Lifecycle. It then sends or
 * defers the open statistic and starts or binds services per AppConfig. release dispatches a
 * release event, releases the same managers reflectively and clears the instance. The progress
 * dialog moves through NOT_SHOWING, PENDING and READY via posted runnables and dialog listeners.
 */
package com.galvolin.engine.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.galvolin.engine.EngineConfig;
import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.EventManager;
import com.galvolin.engine.manager.Lifecycle;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.engine.manager.impl.ActivityNavigator;
import com.galvolin.engine.manager.impl.EventManagerImpl;
import com.galvolin.engine.manager.impl.ExceptionManagerImpl;
import com.galvolin.engine.manager.impl.LocalStorageCache;
import com.galvolin.engine.manager.impl.ShareManagerImpl;
import com.galvolin.engine.manager.impl.UserInfoPrefsCache;
import com.galvolin.engine.pingback.StatisticManager;
import com.galvolin.engine.thirdplatform.ThirdPlatformManager;
import com.galvolin.engine.track.TrackManagerImpl;
import com.galvolin.event.PlatformReleaseEvent;
import com.galvolin.manager.ExceptionManager;
import com.galvolin.manager.ShareManager;
import com.galvolin.manager.TrackManager;
import com.galvolin.network.NetworkClient;
import com.galvolin.network.NetworkClientFactory;
import com.galvolin.service.StatService;
import com.galvolin.service.GalvolinService;
import com.galvolin.utils.Debug;
import com.galvolin.utils.TR;
import com.galvolin.utils.GalvolinString;
import com.galvolin.utils.VerifyUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class GalvolinController {
	/**
	 * Assigned by init and set to null by release, so getInstance returns null before init and
	 * after release.
	 */
	private static GalvolinController instance;

	/**
	 * Static, so it holds the debug flag from the most recent config passed to init.
	 */
	public static boolean debugMode;

	// 上下文环境引用
	private SoftReference<Context> contextReference;

	// AppConfig
	private String appId;
	private String appKey;
	private String channelId;
	private int screenOrientation;
	/**
	 * getExtraAttribute calls get on this map directly, so the config must supply a non-null map.
	 */
	private Map<String, String> extraAttributes;
	private String appLanguage;
	/**
	 * Display scale factor read once in the constructor and used by dp2px.
	 */
	private float density;

	// System Info
	private SystemInfo systemInfo;

	// Network Client
	private NetworkClient client;

	// Managers
	private UserSession userSession;
	private TrackManager trackManager;
	private ShareManager shareManager;
	private ExceptionManager exceptionManager;
	private ThirdPlatformManager thirdPlatformManager;
	private ActivityNavigator activityManager;
	private UserInfoCache userInfoCache;
	private LocalStorageCache usernameCache;
	private StatisticManager statisticManager;
	private EventManager eventManager;

	// 进度对话框
	int progressState = ProgressState_NOT_SHOWING;
	/**
	 * Records a close that arrived while the state was PENDING, before the dialog was visible; the
	 * show listener then dismisses the dialog as soon as it appears.
	 */
	boolean progressDialogPending;
	/**
	 * Created lazily by ProgressDialogRunnable and set to null by the dismiss listener, so the
	 * next show builds a fresh dialog.
	 */
	Dialog progressDialog;
	TextView progressText;
	
	/**
	 * Bound to the main looper; dialog and toast work from any thread is posted through it.
	 */
	private Handler mainHandler;

	// 进度对话框可用状态
	static final int ProgressState_NOT_SHOWING = 0;
	/**
	 * PENDING means a show was requested and posted but onShow has not fired yet; READY means the
	 * show listener saw the dialog appear.
	 */
	static final int ProgressState_PENDING = 1;
	static final int ProgressState_READY = 2;

	/**
	 * Set and cleared by StatServiceConnection; postLifeStats returns false while it is null.
	 */
	protected static StatService.StatServiceBinder statServiceBinder;
	/**
	 * One shared connection, so release can pass the same object to unbindService that init passed
	 * to bindService.
	 */
	private static ServiceConnection statServiceConnection = new StatServiceConnection();

	Toast toast;

	/**
	 * When the config gives no locale, the language comes from the context's current configuration
	 * locale, giving a code such as "en". Only a soft reference to the context is kept, so
	 * getContext can fail later.
	 */
	private GalvolinController(GalvolinRunConfig config) {
		this.contextReference = new SoftReference<Context>(config.getContext());

		debugMode = config.isDebug();
		appId = config.getAppId();
		appKey = config.getAppKey();
		channelId = config.getChannelId();
		screenOrientation = config.getScreenOrientation();
		extraAttributes = config.getExtraAttributeMap();
		appLanguage = config.getLocale() == null ? config.getContext()
				.getResources().getConfiguration().locale.getLanguage()
				: config.getLocale().getLanguage();
		systemInfo = new SystemInfo(config);
		
		mainHandler = new Handler(Looper.getMainLooper());
		
		client = NetworkClientFactory.create();

		userSession = new UserSession();
		shareManager = new ShareManagerImpl();
		exceptionManager = new ExceptionManagerImpl();
		thirdPlatformManager = new ThirdPlatformManager();
		activityManager = new ActivityNavigator();
		userInfoCache = new UserInfoPrefsCache();
		usernameCache = new LocalStorageCache();
		statisticManager = new StatisticManager();
		eventManager = new EventManagerImpl();
		trackManager=new TrackManagerImpl();

		density = config.getContext().getResources().getDisplayMetrics().density;
	}

	/**
	 * 销毁所有的Manager实例
	 */
	private void releaseManagers() {
		// Walks every declared field. asSubclass throws ClassCastException for types not
		// assignable to Lifecycle (strings, maps, primitives), and those fields are skipped.
		// Values are read from the static instance, not this. A null or failing manager only logs
		// a warning, so the remaining managers are still released.
		Field[] fields = GalvolinController.class.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			try {
				Class<? extends Lifecycle> clazz = field.getType().asSubclass(
						Lifecycle.class);
				try {
					clazz.cast(field.get(instance)).release();
				} catch (Exception e2) {
					Debug.w("Release Manager Failed : " + field.getName());
					Debug.w(e2);
				}
			} catch (ClassCastException e) {
				continue;
			}
		}
	}

	/**
	 * Builds a non-cancelable transparent dialog and keeps its text view in progressText; the show
	 * and dismiss listeners attached here drive the state transitions.
	 */
	void createProgressDialog(Context ctx) {
		progressDialog = new Dialog(ctx, TR.style.tivic_transparent_dialog);
		progressDialog.setContentView(TR.layout.tivic_progress_dialog);
		progressText = (TextView) progressDialog
				.findViewById(TR.id.progress_dialog_text);
		progressDialog.setCancelable(false);
		progressDialog.setOnShowListener(new ProgressDialogShowListener(this));
		progressDialog
				.setOnDismissListener(new ProgressDialogDismissListener(this));
	}

	/**
	 * 初始化所有的Manager实例
	 * 
	 * @param config
	 */
	private void initManagers(GalvolinRunConfig config) {
		// Same reflective walk as releaseManagers, calling init(config). It reads from the static
		// instance, so init must assign instance and the constructor must fill each manager field
		// first. A failing manager is logged and the walk continues.
		Field[] fields = GalvolinController.class.getDeclaredFields();
		for (Field field : fields) {
			field.setAccessible(true);
			try {
				Class<? extends Lifecycle> clazz = field.getType().asSubclass(
						Lifecycle.class);

				try {
					clazz.cast(field.get(instance)).init(config);
				} catch (Exception e2) {
					Debug.w("Init Manager Failed : " + field.getName());
					Debug.w(e2);
				}
			} catch (ClassCastException e) {
				continue;
			}
		}
	}

	/**
	 * Posted, so the dismiss always runs on the main thread whatever thread calls it.
	 */
	final void dismissProgressDialog() {
		post2MainThread(new DismissProgressDialogRunnable(this));
	}
	
	final void markProgressDialogReady() {
		post2MainThread(new MarkProgressDialogReadyRunnable(this));
	}

	private void clearReferrer(){
		SharedPreferences sharedPreferences = getInstance().getContext().getSharedPreferences("SevengaReferrer",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sharedPreferences.edit();
		e.remove("Referrer");
		// commit writes synchronously, so the referrer is already gone when the next getReferrer
		// runs and is never sent twice.
		e.commit();
	}
	
	/**
	 * Prefers the application context for the preferences lookup; returns null when no referrer is
	 * stored.
	 */
	private String getReferrer()
	{
		Context context = getInstance().getContext();
		if (context.getApplicationContext() != null)
			context = context.getApplicationContext();
		SharedPreferences sharedPreferences = context.getSharedPreferences("SevengaReferrer",
				Context.MODE_PRIVATE);
		return sharedPreferences.getString("Referrer", null);
	}
	
	/*
	 * 对外开放的方法
	 */

	public static GalvolinController getInstance() {
		return instance;
	}

	/**
	 * The instance is assigned before initManagers, because that walk reads the static instance.
	 * Unless deferOpenAction is set, the open statistic is sent now; otherwise
	 * PermissionResultListener sends it after the permission result.
	 */
	public static void init(GalvolinRunConfig config) {
		instance = new GalvolinController(config);
		instance.initManagers(config);
		if (!EngineConfig.deferOpenAction)
			instance.sendOpenAction();

		// The engine service is started and the stat service bound only when their AppConfig flags
		// are set.
		if (AppConfig.galvolinServiceEnabled) {
			instance.getContext().startService(
					new Intent(instance.getContext(),
							GalvolinService.class));
		}

		if (AppConfig.statServiceEnabled) {
			Intent intent = new Intent(instance.getContext(),
					StatService.class);
			instance.getContext().bindService(intent,
					statServiceConnection, Context.BIND_AUTO_CREATE);
		}
	}

	/**
	 * Does nothing when not initialized. Managers receive PlatformReleaseEvent before their
	 * release calls, and unbinding depends on the same flag that init used for binding.
	 */
	public static void release() {
		if (instance != null) {
			instance.eventManager.dispatchEvent(new PlatformReleaseEvent());
			instance.releaseManagers();
			if (AppConfig.statServiceEnabled) {
				instance.getContext().unbindService(statServiceConnection);
			}

			instance = null;
		}
	}
	
	/**
	 * A close during PENDING cannot dismiss yet because the dialog may not exist, so it sets the
	 * flag for the show listener. During NOT_SHOWING it does nothing.
	 */
	public void closeProgressDialog() {
		switch (progressState) {
		case ProgressState_PENDING:
			this.progressDialogPending = true;
			break;
		case ProgressState_READY:
			dismissProgressDialog();
			break;
		case ProgressState_NOT_SHOWING:
		default:
			break;
		}
	}

	public int dp2px(final int dp) {
		// Truncates toward zero: with density 1.5, 3 dp gives 4.5, cast to 4 px.
		return (int) (dp * density);
	}

	public Context getActiveContext() {
		// Falls back to the stored context when no activity is active.
		Context activeContext = getActivityManager().getActiveActivity();
		if (activeContext == null) {
			activeContext = getContext();
		}
		return activeContext;
	}

	public ActivityNavigator getActivityManager() {
		return activityManager;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getAppLanguage() {
		return appLanguage;
	}

	public Context getApplicationContext() {
		// Goes through getActiveContext, so it throws when no activity is active and the
		// soft-referenced context is gone.
		return this.getActiveContext().getApplicationContext();
	}

	public String getChannelId() {
		return channelId;
	}

	/**
	 * 获取网络请求类
	 */
	public NetworkClient getClient() {
		return client;
	}

	public Context getContext() {
		// Throws rather than returning null, both when the reference is missing and when it has
		// been cleared.
		if (contextReference == null) {
			throw new RuntimeException("ContextReference is null.");
		}
		if (contextReference.get() == null) {
			throw new RuntimeException("Cannot get context from reference.");
		}
		return contextReference.get();
	}

	public EventManager getEventManager() {
		return eventManager;
	}

	public ExceptionManager getExceptionManager() {
		return exceptionManager;
	}

	public String getExtraAttribute(String key) {
		return extraAttributes.get(key);
	}

	public Map<String, String> getExtraAttributeMap() {
		return extraAttributes;
	}

	public int getScreenOrientation() {
		return screenOrientation;
	}

	public ShareManager getShareManager() {
		return shareManager;
	}

	public StatisticManager getStatisticManager() {
		return statisticManager;
	}

	/**
	 * 获取系统信息
	 */
	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public ThirdPlatformManager getThirdPlatformManager() {
		return thirdPlatformManager;
	}

	public TrackManager getTrackManager() {
		return trackManager;
	}
	
	public UserInfoCache getUserInfoCache() {
		return userInfoCache;
	}

	/**
	 * 获取玩家的Session
	 */
	public UserSession getUserSession() {
		return userSession;
	}

	public LocalStorageCache getUsernameCache() {
		return usernameCache;
	}
	
	/**
	 * 通知引擎，游客登录成功
	 * 
	 * @param userId
	 * @param loginToken
	 * @param displayName
	 */
	public void notifyGuestLoginSuccess(String userId, String loginToken,
			String displayName, Map<String, String> extra) {
		// Guest logins clear any cached mobile and password.
		userSession.updateSession(userId, displayName, loginToken, null, null, extra);
		// Written as empty strings rather than removed; the session gets null for both
		// third-platform arguments.
		userInfoCache.setMobile("");
		userInfoCache.savePassword("");
		userInfoCache.saveLoginInfo(userId, displayName, loginToken);
	}

	/**
	 * 通知引擎，普通登录成功
	 * 
	 * @param mobile
	 * @param username
	 * @param password
	 * @param userId
	 * @param displayName
	 * @param loginToken
	 */
	public void notifyNormalLoginSuccess(String mobile, String username,
			String password, String userId, String displayName,
			String loginToken, Map<String, String> extra) {
		this.userSession.updateSession(userId, displayName, loginToken, null, null,
				extra);
		// A null username throws NullPointerException here. With an empty username the mobile is
		// recorded through saveEntry; otherwise the username is recorded through saveRecord. In
		// both branches the username and mobile are written to the info cache.
		if (username.isEmpty() || "".equals(username)) {

			userInfoCache.setMobile(mobile);
			usernameCache.saveEntry(mobile);
			userInfoCache.setUsername(username);
		} else {
			userInfoCache.setUsername(username);
			usernameCache.saveRecord(username);
			userInfoCache.setMobile(mobile);
		}

		// Every normal login stores the password, while guest logins overwrite it with an empty
		// string.
		userInfoCache.savePassword(password);
		userInfoCache.saveLoginInfo(userId, displayName, loginToken);
	}

	/**
	 * 通知引擎，注册成功
	 * 
	 * @param userId
	 * @param displayName
	 * @param loginToken
	 */
	public void notifyRegisterSuccess(String userId, String displayName,
			String loginToken) {
		// Only the session is updated; nothing is written to userInfoCache or usernameCache.
		this.userSession.updateSession(userId, displayName, loginToken);
	}

	public void notifyRegisterSuccessEx(String userId, String displayName,
			String tpName, String tpUid) {
		this.userSession.updateSession(userId, displayName, tpName, tpUid);
	}
	
	/**
	 * 通知引擎，Token登录成功
	 * 
	 * @param userId
	 * @param displayName
	 * @param loginToken
	 * @param tpName
	 * @param tpUid
	 */
	public void notifyTokenLoginSuccess(String userId, String displayName,
			String loginToken, String tpName, String tpUid) {
		this.userSession.updateSession(userId, displayName, loginToken, tpName,
				tpUid);
		userInfoCache.saveLoginInfo(userId, displayName, loginToken);
	}

	public void notifyTokenLoginSuccessEx(String userId, String displayName,
			String loginToken, String tpName, String tpUid,
			Map<String, String> extra) {
		this.userSession.updateSession(userId, displayName, loginToken, tpName,
				tpUid, extra);
		userInfoCache.saveLoginInfo(userId, displayName, loginToken);
	}

	public void notifyUnbindMobileSuccess(String unbindMobile) {
		// The number is removed from both the info cache and the username records.
		userInfoCache.removeMobile(unbindMobile);
		usernameCache.removeRecord(unbindMobile);
	}
	
	/**
	 * 通知引擎，用户完成绑定事件
	 * 
	 * @param mobile
	 */
	public void notifyUserBindSuccess(String mobile) {
		usernameCache.saveEntry(mobile);
		userInfoCache.setMobile(mobile);
	}

	public void post2MainThread(Runnable runnable) {
		mainHandler.post(runnable);
	}
	
	public void post2MainThreadDelayed(Runnable runnable, long time) {
		mainHandler.postDelayed(runnable, time);
	}

	public boolean postLifeStats(final int lifeStat) {
		// Returns false when the stat service is disabled or has not connected yet.
		if (statServiceBinder != null) {
			return statServiceBinder.postLifeStats(lifeStat);
		}
		return false;
	}

	public void requestExitContext() {
		// Finishes only when the stored context is still alive and is an Activity; each other case
		// logs a warning and returns.
		if (contextReference == null) {
			Debug.w("requestExitContext Failed , contextReference is null.");
		} else if (contextReference.get() == null) {
			Debug.w("requestExitContext Failed , context is null.");
		} else if (!(contextReference.get() instanceof Activity)) {
			Debug.w("requestExitContext Failed , context is not Activity.");
		} else {
			((Activity) contextReference.get()).finish();
		}
	}

	/**
	 * 发送应用打开统计
	 */
	public void sendOpenAction() {
		// A stored referrer is attached once as android_referrer and then cleared, so later calls
		// pass a null values map. Action code 2 goes straight to the statistic manager, and
		// OpenActionRunnable is queued on the main thread 2000 ms later.
		String referrer = getReferrer();
		Map<String, String> values = null;
		if (referrer != null){
			values = new HashMap<String, String>(); 
			values.put("android_referrer", referrer);
			clearReferrer();
		}
		this.statisticManager.sendAction(2, values);
		GalvolinController.getInstance().post2MainThreadDelayed(new OpenActionRunnable(this), 2000);
	}

	public synchronized void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	
	/**
	 * Ignored while a dialog is pending or shown, so overlapping requests keep the first text.
	 * Blank text falls back to the default loading string. The state becomes PENDING before
	 * posting, and the pending flag is reset for this request, so only a close arriving after this
	 * point can cancel it.
	 */
	public void showProgressDialog(Context context, String progressText) {
		if (this.progressState == ProgressState_READY
				|| this.progressState == ProgressState_PENDING) {
			return;
		}
		
		String progressTextStr;
		if (VerifyUtil.notEmpty(progressText)) {
			progressTextStr = progressText;
		} else {
			progressTextStr = GalvolinString.network_loading_loading;
		}

		this.progressDialogPending = false;
		this.progressState = ProgressState_PENDING;
		
		post2MainThread(new ProgressDialogRunnable(this, context, progressTextStr));
	}

	/**
	 * Shows on the login activity if there is one, otherwise on the active activity, otherwise on
	 * the stored context.
	 */
	public void showProgressDialog(String text) {
		showProgressDialog(
				activityManager.getLoginActivity() == null ? activityManager
						.getActiveActivity() == null ? getContext()
						: activityManager.getActiveActivity()
						: activityManager.getLoginActivity(), text);
	}

	/**
	 * Posted, so the toast is created on the main thread even when the caller is a background
	 * thread.
	 */
	public void showToast(final String message) {
        this.post2MainThread(new ShowToastRunnable(this, message));
	}

}
