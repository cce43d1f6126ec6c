/*
 * Runnable that hides the user center by calling ToolBarManagerImpl.setUserCenterGone when it
 * runs.
 */
package com.galvolin.engine.manager.impl;

class HideUserCenterTask implements Runnable {
    final ToolBarManagerImpl toolBarManager;

    HideUserCenterTask(ToolBarManagerImpl toolBarManagerImpl) {
        this.toolBarManager = toolBarManagerImpl;
    }

    public void run() {
        this.toolBarManager.setUserCenterGone();
    }
}
