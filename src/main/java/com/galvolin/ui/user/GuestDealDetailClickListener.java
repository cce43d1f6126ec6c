/*
 * Guest trade-detail button; it opens the trade detail screen in the hosting
 * OriginalUserCenterActivity and hands it the user center's argument bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class GuestDealDetailClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).showTradeDetail(owner.arguments);
    }

    final UserCenterFragment owner;

    GuestDealDetailClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
