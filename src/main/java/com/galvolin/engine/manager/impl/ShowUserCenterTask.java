/*
 * Runnable that shows the user center by calling ToolBarManagerImpl.setUserCenterVisible when it
 * runs.
 */
package com.galvolin.engine.manager.impl;

class ShowUserCenterTask implements Runnable {
    final ToolBarManagerImpl toolBarManager;

    ShowUserCenterTask(ToolBarManagerImpl toolBarManagerImpl) {
        this.toolBarManager = toolBarManagerImpl;
    }

    public void run() {
        this.toolBarManager.setUserCenterVisible();
    }
}
