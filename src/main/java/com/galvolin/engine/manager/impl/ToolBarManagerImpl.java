/*
 * Manages a floating user-center window run by SuspensionWindowService. show starts and binds the
 * service when none is held and overlays are allowed, then posts a show task to the main thread;
 * hide posts a hide task. setUserCenterGone and setUserCenterVisible act only while mSusService is
 * set. release unbinds, stops the service and clears the field.
 */
package com.galvolin.engine.manager.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.provider.Settings;

import com.galvolin.engine.controller.GalvolinController;
import com.galvolin.engine.manager.AbstractToolBarManager;
import com.galvolin.event.handler.AccountEventHandler;
import com.galvolin.service.SuspensionWindowService;

import java.lang.ref.SoftReference;

public final class ToolBarManagerImpl extends AbstractToolBarManager {

    /**
     * A single connection instance is kept because unbindService must receive the same object that
     * was passed to bindService.
     */
    private ServiceConnection mServiceConnection = new SuspensionServiceConnection(this);


    @SuppressLint("NewApi")
    public ToolBarManagerImpl(Context context) {
        // The context must be an Activity; any other Context throws ClassCastException here.
        activityRef = new SoftReference<>((Activity) context);
    }

    /**
     * Null until a bound service is assigned; while null, show still requests the service and the
     * two visibility setters do nothing.
     */
    SuspensionWindowService mSusService;

    private void requestFloatView(Activity activity) {

        // 首先检查是否存在 FloatView
        if (mSusService == null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity))) {
            // Before Android M overlays need no runtime permission; from M on,
            // Settings.canDrawOverlays must be true or nothing is started.
            Intent intent = new Intent(activity, SuspensionWindowService.class);

            // Starting as well as binding keeps the service alive apart from the binding, which is
            // why release also calls stopSelf.
            activity.startService(intent);
            activity.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    final void setUserCenterGone() {

        if (mSusService != null)
            mSusService.setUserCenterVisible(false);
    }

    final void setUserCenterVisible() {
        if (mSusService != null)
            mSusService.setUserCenterVisible(true);
    }

    private void stopFloatView(Activity activity) {
        if (mSusService != null && activity != null) {
            activity.unbindService(mServiceConnection);
        }
    }

    @Override
    public void registerAccountEvent(Activity context,
                                     AccountEventHandler accountEventHandler) {

    }

    @Override
    public void release() {

        // activityRef may have been reclaimed; stopFloatView then skips the unbind because get()
        // returns null, but the service is still stopped.
        if (mSusService != null && activityRef != null) {
            stopFloatView(activityRef.get());
            mSusService.stopSelf();
            mSusService = null;
        }
    }

    @Override
    public void show() {
        requestFloatView(getActivityContext());
        // The UI change goes through the controller's main-thread post rather than running on the
        // calling thread.
        GalvolinController.getInstance().post2MainThread(
                new ShowUserCenterTask(this));
    }

    @Override
    public void hide() {
        GalvolinController.getInstance().post2MainThread(
                new HideUserCenterTask(this));
    }

}
