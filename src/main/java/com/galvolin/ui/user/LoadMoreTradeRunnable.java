package com.galvolin.ui.user;

/**
 * Fetches the page after the last loaded record and stops the spinners.
 */
class LoadMoreTradeRunnable implements Runnable {

    final TradeDetailFragment activity;

    LoadMoreTradeRunnable(TradeDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadNextPage();
        activity.resetLists();
    }

}
