package com.galvolin.ui.user;

import android.view.View;

/**
 * Sign-out button on the trade screen that closes the user center.
 */
class TradeSignOutClickListener implements View.OnClickListener {

    final TradeDetailFragment fragment;

    TradeSignOutClickListener(TradeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) fragment.getActivity()).finishActivity();
    }

}
