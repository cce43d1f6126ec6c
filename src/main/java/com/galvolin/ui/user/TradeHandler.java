package com.galvolin.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvolin.entity.TradeRecord;

/**
 * Applies a loaded page of trade records to the fragment's three lists on the handler thread.
 */
class TradeHandler extends Handler {

    final TradeDetailFragment activity;

    TradeHandler(TradeDetailFragment activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        Bundle data = message.getData();
        switch (message.what) {
            case 1:
                // Records arrive keyed "0", "1", and so on, so the loop reads them in order up to
                // the bundle size.
                Bundle details = data.getBundle("details");
                // 用新的数据替代旧的
                activity.loadedOrders.clear();
                for (int i = 0; i < details.size(); i++) {
                    TradeRecord l = (TradeRecord) details.get(String.valueOf(i));
                    activity.loadedOrders.add(l);
                }

                // 显示所有订单内容
                activity.allOrders.addAll(activity.loadedOrders);
                activity.allAdapter = activity.new TradeAdapter(activity.allOrders,
                        activity.getActivity());
                activity.allList.setAdapter(activity.allAdapter);
                activity.allAdapter.notifyDataSetChanged();
                // 没有记录
                if (activity.allOrders.isEmpty()) {
                    activity.allTab.removeAllViews();
                    activity.allTab.addView(activity.emptyView);
                    activity.allList.setPullLoadEnable(false);
                }
                // 将订单分类
                activity.sucOrders.clear();
                activity.unsucOrders.clear();
                for (TradeRecord order : activity.allOrders) {
                    if ("100".equals(order.getStatus()) || "1000".equals(order.getStatus())) {
                        // 成功
                        activity.sucOrders.add(order);
                    } else {
                        activity.unsucOrders.add(order);
                    }
                }

                // 显示成功订单内容
                activity.suc = activity.new TradeAdapter(activity.sucOrders, activity.getActivity());
                activity.sucList.setAdapter(activity.suc);
                activity.suc.notifyDataSetChanged();
                // 显示不成功订单内容
                activity.unsuc = activity.new TradeAdapter(activity.unsucOrders,
                        activity.getActivity());
                activity.unsucList.setAdapter(activity.unsuc);
                activity.unsuc.notifyDataSetChanged();

                break;
        }
        super.handleMessage(message);
    }

}
