/*
 * Back button on the trade screen that calls the fragment's goBack, which returns to the user
 * center with the fragment's arguments.
 */
package com.galvolin.ui.user;

import android.view.View;

class TradeBackClickListener implements View.OnClickListener {

    final TradeDetailFragment fragment;

    TradeBackClickListener(TradeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.goBack();
    }

}
