/*
 * Applies a received page of trade records to the fragment on the handler's thread. For message 1
 * it reads the records in the details bundle into loadedOrders, appends them to allOrders, splits
 * allOrders by status and gives each of the three lists a fresh adapter. Other message codes only
 * reach the default handling.
 */
package com.galvolin.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.galvolin.entity.TradeRecord;

class TradeHandler extends Handler {

    final TradeDetailFragment fragment;

    TradeHandler(TradeDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        Bundle data = message.getData();
        switch (message.what) {
            case 1:
                Bundle details = data.getBundle("details");
                // 用新的数据替代旧的
                fragment.loadedOrders.clear();
                // Records must sit under index keys; for a bundle of 3 entries the keys "0", "1"
                // and "2" are read, and a missing key adds null.
                for (int i = 0; i < details.size(); i++) {
                    TradeRecord record = (TradeRecord) details.get(String.valueOf(i));
                    fragment.loadedOrders.add(record);
                }

                // 显示所有订单内容
                fragment.allOrders.addAll(fragment.loadedOrders);
                // A new adapter is set on every page rather than notifying the old one, so the
                // list is rebuilt from allOrders.
                fragment.allAdapter = fragment.new TradeAdapter(fragment.allOrders,
                        fragment.getActivity());
                fragment.allList.setAdapter(fragment.allAdapter);
                fragment.allAdapter.notifyDataSetChanged();
                // 没有记录
                if (fragment.allOrders.isEmpty()) {
                    fragment.allTab.removeAllViews();
                    fragment.allTab.addView(fragment.emptyView);
                    fragment.allList.setPullLoadEnable(false);
                }
                // 将订单分类
                fragment.sucOrders.clear();
                fragment.unsucOrders.clear();
                for (TradeRecord order : fragment.allOrders) {
                    if ("100".equals(order.getStatus()) || "1000".equals(order.getStatus())) {
                        // 成功
                        fragment.sucOrders.add(order);
                    } else {
                        fragment.unsucOrders.add(order);
                    }
                }

                // 显示成功订单内容
                fragment.sucAdapter = fragment.new TradeAdapter(fragment.sucOrders, fragment.getActivity());
                fragment.sucList.setAdapter(fragment.sucAdapter);
                fragment.sucAdapter.notifyDataSetChanged();
                // 显示不成功订单内容
                fragment.unsucAdapter = fragment.new TradeAdapter(fragment.unsucOrders,
                        fragment.getActivity());
                fragment.unsucList.setAdapter(fragment.unsucAdapter);
                fragment.unsucAdapter.notifyDataSetChanged();

                break;
        }
        super.handleMessage(message);
    }

}
