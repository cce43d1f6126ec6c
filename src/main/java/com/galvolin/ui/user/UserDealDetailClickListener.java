/*
 * Trade-detail row of the full user center; it asks the hosting activity to show the trade detail
 * screen and passes the user center's arguments bundle.
 */
package com.galvolin.ui.user;

import android.view.View;

class UserDealDetailClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((OriginalUserCenterActivity) owner.getActivity()).showTradeDetail(owner.arguments);//自己的订单
    }

    final UserCenterFragment owner;

    UserDealDetailClickListener(UserCenterFragment fragment) {
        owner = fragment;
    }
}
