/*
 * Delayed pull-to-refresh step: it empties all three trade lists, requests the first page again,
 * and stops the indicators right after the request starts, not when its data arrives.
 */
package com.galvolin.ui.user;

class RefreshTradeRunnable implements Runnable {

    final TradeDetailFragment fragment;

    RefreshTradeRunnable(TradeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.allOrders.clear();
        fragment.sucOrders.clear();
        fragment.unsucOrders.clear();
        fragment.loadFirstPage();
        fragment.resetLists();
    }

}
