package com.galvolin.ui.user;

/**
 * Clears all three lists, then fetches the first page again and stops the spinners.
 */
class RefreshTradeRunnable implements Runnable {

    final TradeDetailFragment activity;

    RefreshTradeRunnable(TradeDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.allOrders.clear();
        activity.sucOrders.clear();
        activity.unsucOrders.clear();
        activity.loadFirstPage();
        activity.resetLists();
    }

}
