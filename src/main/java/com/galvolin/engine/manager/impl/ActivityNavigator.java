/*
 * Tracks the login screen and the currently shown game Activity through soft references, and
 * starts the login and user-center screens with the controller's screen orientation as an extra.
 * beginLogin raises a login-in-progress flag before launching login, while openLogin launches the
 * same screen without touching the flag. setLoginActivity supplies the reference that
 * isLoginInProgress inspects, and resetLogin lowers the flag and drops that reference.
 * isLoginInProgress is true only when the flag is set, the reference exists, its Activity is still
 * reachable and that Activity is not finishing.
 */
package com.galvolin.engine.manager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.Lifecycle;
import com.galvolin.engine.manager.UserInfoCache;
import com.galvolin.ui.origin.OriginalLoginActivity;
import com.galvolin.ui.user.OriginalUserCenterActivity;

import java.lang.ref.SoftReference;

/**
 * Soft references let the system reclaim an Activity under memory pressure, so every read through
 * them has to allow get() returning null.
 */
public class ActivityNavigator implements Lifecycle {

    // 保存登录页面的引用，使用软引用
    private SoftReference<Activity> loginActivityRef;
    // 保存当前显示的 Activity 的引用，使用软引用
    private SoftReference<Activity> activeActivityRef;

    // 当前登录的 session 标志
    private boolean loginInProgress = false;

    private boolean sessionFlag = false;

    // 启动用户中心页面
    private void launchUserCenter(Context context) {

        // 建立 Intent 对象
        Intent userCenter = new Intent(context,
                OriginalUserCenterActivity.class);

        // 设置该 Intent 的 Flag 为 Intent.FLAG_ACTIVITY_NEW_TASK
        userCenter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 添加方向
        userCenter.putExtra("screen_orientation",
                GalvolinController.getInstance().getScreenOrientation());
        // 当前登录的账号
        UserInfoCache cache = GalvolinController.getInstance().getUserInfoCache();
        // The user-center screen receives the account straight from the controller's cache: user
        // id, login token and the cached password.
        userCenter.putExtra("userId", cache.getUserId());
        userCenter.putExtra("loginToken", cache.getLoginToken());
        userCenter.putExtra("psd", cache.getPassword());

        // 启动用户中心页面
        context.startActivity(userCenter);
    }

    // 启动登录页面
    private void launchLogin(Activity activity) {

        // 建立 Intent 对象
        Intent login = new Intent(activity, OriginalLoginActivity.class);

        // 按照约定添加屏幕方向参数
        login.putExtra("screen_orientation",
                GalvolinController.getInstance().getScreenOrientation());

        // 启动登录页面
        activity.startActivity(login);
    }

    // 重置登录状态并清除 LoginActivity 对象引用
    public void resetLogin() {

        // 重置状态位
        loginInProgress = false;

        // 清空登录页面引用
        if (loginActivityRef != null) {
            // clear() empties the referent before the field is nulled, so getLoginActivity returns
            // null from here on.
            loginActivityRef.clear();
            loginActivityRef = null;
        }

    }

    public void beginLogin(Activity activity) {
        // 标记 session 开始
        loginInProgress = true;

        // Only this entry point sets the flag; for example, after beginLogin but before
        // setLoginActivity, isLoginInProgress still returns false because the reference is null.
        launchLogin(activity);
    }

    public void showUserCenter(Context context) {

        // Any Context works here because launchUserCenter adds FLAG_ACTIVITY_NEW_TASK, which
        // Android requires when starting an Activity from outside an Activity.
        launchUserCenter(context);
    }

    // 获取 LoginActivity 引用
    public Activity getLoginActivity() {

        // Null both when no reference was ever set and when the system has reclaimed the Activity.
        return (loginActivityRef == null) ? null : loginActivityRef.get();
    }

    // 打开登录页面
    public void openLogin(Activity referrerActivity) {

        launchLogin(referrerActivity);
    }

    // 设置当前显示的游戏 Activity 引用
    public void setActiveActivity(Activity activity) {

        // Each call replaces the previous reference; passing null gives a reference whose get() is
        // null.
        activeActivityRef = new SoftReference<>(activity);
    }

    // 判断当前是否有登录 Session 未结束
    public boolean isLoginInProgress() {

        return loginInProgress && loginActivityRef != null &&
                loginActivityRef.get() != null &&
                !loginActivityRef.get().isFinishing();
    }

    // 设置 LoginActivity 引用
    public void setLoginActivity(Activity activity) {
        loginActivityRef = new SoftReference<>(activity);
    }

    // 获取当前显示的 Activity 对象
    public Activity getActiveActivity() {
        return (activeActivityRef == null) ? null : activeActivityRef.get();
    }

    /**
     * No setup or teardown is needed; all state comes from the setter and login calls above.
     */
    @Override
    public void init(GalvolinRunConfig runtimeConfig) {

    }

    @Override
    public void release() {

    }

}
