/*
 * Switches the trade detail screen to its first tab. Only the first indicator image is made opaque
 * and only allTab is made visible. allList is then put back into allTab, or the shared empty view
 * takes its place when allOrders is empty.
 */
package com.galvolin.ui.user;

import android.graphics.Color;
import android.view.View;

import com.galvolin.utils.TR;

class TabOneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        owner.allImage.setAlpha(1.0F);
        owner.allImage.setBackgroundResource(TR.color.gg_blue);
        owner.sucImage.setAlpha(0.0F);
        owner.sucImage.setBackgroundResource(TR.color.gg_blue);
        owner.unsucImage.setAlpha(0.0F);
        owner.unsucImage.setBackgroundResource(TR.color.gg_blue);
        owner.allTab.setVisibility(View.VISIBLE);
        owner.sucTab.setVisibility(View.GONE);
        owner.unsucTab.setVisibility(View.GONE);
        // Every container is cleared first so that allList and the shared emptyView lose any
        // earlier parent, because Android will not add a view that already has one.
        owner.allTab.removeAllViews();
        owner.sucTab.removeAllViews();
        owner.unsucTab.removeAllViews();
        owner.allText.setTextColor(Color.WHITE);
        owner.sucText.setTextColor(Color.WHITE);
        owner.unsucText.setTextColor(Color.WHITE);
        owner.allTab.addView(owner.allList);
        // With no orders, the list is taken out again, emptyView is shown instead, and
        // pull-loading on allList is turned off.
        if (owner.allOrders.isEmpty()) {
            owner.allTab.removeAllViews();
            owner.allTab.addView(owner.emptyView);
            owner.allList.setPullLoadEnable(false);
        }
    }

    final TradeDetailFragment owner;

    TabOneClickListener(TradeDetailFragment fragment) {
        owner = fragment;
    }
}
