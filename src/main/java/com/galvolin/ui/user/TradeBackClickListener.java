package com.galvolin.ui.user;

import android.view.View;

/**
 * Back button on the trade screen that returns to the user center.
 */
class TradeBackClickListener implements View.OnClickListener {

    final TradeDetailFragment activity;

    TradeBackClickListener(TradeDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }

}
