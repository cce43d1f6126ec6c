/*
 * Runnable that, when run, tells the statistic manager's pingback sender to flush.
 */
package com.galvolin.engine.pingback;

class PingbackFlushTask implements Runnable {
    final StatisticManager manager;

    PingbackFlushTask(StatisticManager statisticManager) {
        this.manager = statisticManager;
    }

    @Override
    public void run() {
        this.manager.pingbackSender.flush();
    }
}
