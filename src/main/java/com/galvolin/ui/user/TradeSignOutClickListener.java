package com.galvolin.ui.user;

import android.view.View;

/**
 * Sign-out button on the trade screen that closes the whole user center activity.
 */
class TradeSignOutClickListener implements View.OnClickListener {

    final TradeDetailFragment activity;

    TradeSignOutClickListener(TradeDetailFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) activity.getActivity()).finishActivity();
    }

}
