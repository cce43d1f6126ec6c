/*
 * Switches the trade detail screen to the third tab. unsucImage becomes the only opaque indicator
 * and unsucTab the only visible container. unsucList is put back into that container unless
 * unsucOrders is empty, in which case the shared empty view replaces it.
 */
package com.galvolin.ui.user;

import android.graphics.Color;
import android.view.View;

import com.galvolin.utils.TR;

class TabThreeClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.allImage.setAlpha(0.0F);
        owner.allImage.setBackgroundResource(TR.color.gg_blue);
        owner.sucImage.setAlpha(0.0F);
        owner.sucImage.setBackgroundResource(TR.color.gg_blue);
        owner.unsucImage.setAlpha(1.0F);
        owner.unsucImage.setBackgroundResource(TR.color.gg_blue);
        owner.allTab.setVisibility(View.GONE);
        owner.sucTab.setVisibility(View.GONE);
        owner.unsucTab.setVisibility(View.VISIBLE);
        owner.allTab.removeAllViews();
        owner.sucTab.removeAllViews();
        owner.unsucTab.removeAllViews();
        owner.allText.setTextColor(Color.WHITE);
        owner.sucText.setTextColor(Color.WHITE);
        owner.unsucText.setTextColor(Color.WHITE);
        owner.unsucTab.addView(owner.unsucList);
        // An empty order list takes unsucList out again, puts emptyView in its place and turns off
        // pull-loading on the list.
        if (owner.unsucOrders.isEmpty()) {
            owner.unsucTab.removeAllViews();
            owner.unsucTab.addView(owner.emptyView);
            owner.unsucList.setPullLoadEnable(false);
        }
    }

    final TradeDetailFragment owner;

    TabThreeClickListener(TradeDetailFragment fragment) {
        owner = fragment;
    }
}
