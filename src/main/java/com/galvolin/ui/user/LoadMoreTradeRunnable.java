/*
 * Delayed load-more step for the trade list: it requests the next page, then stops the lists'
 * refresh and load-more indicators.
 */
package com.galvolin.ui.user;

class LoadMoreTradeRunnable implements Runnable {

    final TradeDetailFragment fragment;

    LoadMoreTradeRunnable(TradeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadNextPage();
        fragment.resetLists();
    }

}
