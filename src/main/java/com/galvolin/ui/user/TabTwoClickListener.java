/*
 * Switches the trade detail screen to the second tab, making sucImage the only opaque indicator
 * and sucTab the only visible container. That container is then filled with sucList, or with the
 * shared empty view if sucOrders is empty.
 */
package com.galvolin.ui.user;

import android.graphics.Color;
import android.view.View;

import com.galvolin.utils.TR;

class TabTwoClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // All three containers are cleared before anything is added, so sucList and emptyView are
        // freed from any tab that held them before.
        owner.allTab.removeAllViews();
        owner.sucTab.removeAllViews();
        owner.unsucTab.removeAllViews();
        owner.allImage.setAlpha(0.0F);
        owner.allImage.setBackgroundResource(TR.color.gg_blue);
        owner.sucImage.setAlpha(1.0F);
        owner.sucImage.setBackgroundResource(TR.color.gg_blue);
        owner.unsucImage.setAlpha(0.0F);
        owner.unsucImage.setBackgroundResource(TR.color.gg_blue);
        owner.allTab.setVisibility(View.GONE);
        owner.sucTab.setVisibility(View.VISIBLE);
        owner.unsucTab.setVisibility(View.GONE);
        owner.allTab.removeAllViews();
        owner.unsucTab.removeAllViews();
        // All three labels are reset to white whichever tab is chosen.
        owner.allText.setTextColor(Color.WHITE);
        owner.sucText.setTextColor(Color.WHITE);
        owner.unsucText.setTextColor(Color.WHITE);
        owner.sucTab.addView(owner.sucList);
        if (owner.sucOrders.isEmpty()) {
            owner.sucTab.removeAllViews();
            owner.sucTab.addView(owner.emptyView);
            owner.sucList.setPullLoadEnable(false);
        }
    }

    final TradeDetailFragment owner;

    TabTwoClickListener(TradeDetailFragment fragment) {
        owner = fragment;
    }
}
