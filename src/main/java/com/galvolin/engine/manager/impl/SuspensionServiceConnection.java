/*
 * Links ToolBarManagerImpl to SuspensionWindowService. On connect it stores the service and marks
 * it connected; on disconnect it marks it disconnected but keeps the reference.
 */
package com.galvolin.engine.manager.impl;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvolin.service.SuspensionWindowService;

class SuspensionServiceConnection implements ServiceConnection {
    final ToolBarManagerImpl toolBarManager;

    SuspensionServiceConnection(ToolBarManagerImpl toolBarManagerImpl) {
        this.toolBarManager = toolBarManagerImpl;
    }

    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must be a SuspensionWindowService.LocalBinder, otherwise the cast throws
        // ClassCastException.
        this.toolBarManager.mSusService = ((SuspensionWindowService.LocalBinder) iBinder).getService();
        this.toolBarManager.mSusService.setConnected(true);
    }

    public void onServiceDisconnected(ComponentName componentName) {
        this.toolBarManager.mSusService.setConnected(false);
    }
}
