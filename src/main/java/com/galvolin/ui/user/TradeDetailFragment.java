/*
 * Trade history screen of the user center, showing the user's orders under three tabs: all,
 * successful and unsuccessful. Request callbacks post each page of trade records to the fragment's
 * handler, which appends it to the all-orders list, splits that list again by status and rebuilds
 * the three adapters. Pull-to-refresh and load-more run 2000 ms later on that handler: refresh
 * clears the lists and fetches the first page again, and load-more fetches from the last record
 * received. The user id and login token for each request come from the fragment arguments.
 */
package com.galvolin.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvolin.entity.TradeRecord;
import com.galvolin.ui.views.XListView;
import com.galvolin.utils.TR;
import com.galvolin.utils.GalvolinString;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class TradeDetailFragment extends BaseUserFragment implements XListView.IXListViewListener {

    private Bundle arguments;
    Bundle bundle;

    XListView allList;
    XListView sucList;
    XListView unsucList;
    private FrameLayout allButton;
    private FrameLayout sucButton;
    private FrameLayout unsucButton;
    TextView allText;
    TextView sucText;
    TextView unsucText;
    LinearLayout allTab;
    LinearLayout sucTab;
    LinearLayout unsucTab;
    /**
     * allOrders gathers each page received; sucOrders and unsucOrders are rebuilt from it by the
     * handler on every page.
     */
    ArrayList<TradeRecord> allOrders;
    ArrayList<TradeRecord> sucOrders;
    ArrayList<TradeRecord> unsucOrders;
    /**
     * Holds only the latest page, replaced on each handler message; its last record's createAt is
     * the starting point for the next page.
     */
    ArrayList<TradeRecord> loadedOrders = new ArrayList<TradeRecord>();
    View emptyView;
    ImageView allImage;
    ImageView sucImage;
    ImageView unsucImage;

    TradeAdapter allAdapter;
    TradeAdapter sucAdapter;
    TradeAdapter unsucAdapter;

    /**
     * Built with the no-argument Handler constructor, so messages and delayed runnables run on the
     * looper of the thread that creates the fragment.
     */
    Handler handler = new TradeHandler(this);

    /**
     * Called after refresh and load-more to end the pull indicators on all three lists, whichever
     * tab is showing.
     */
    final void resetLists() {
        allList.stopRefresh();
        sucList.stopRefresh();
        unsucList.stopRefresh();
        allList.stopLoadMore();
        sucList.stopLoadMore();
        unsucList.stopLoadMore();

        // 更新当前时间
        allList.setRefreshTime(GalvolinString.detil_list_recent);
        sucList.setRefreshTime(GalvolinString.detil_list_recent);
        unsucList.setRefreshTime(GalvolinString.detil_list_recent);
    }

    final void loadFirstPage() {
        String userId = arguments.getString("userId");
        String loginToken = arguments.getString("loginToken");
        // The current time in milliseconds is the before-at value, and status "0" is passed as
        // given.
        String beforeAt = String.valueOf(System.currentTimeMillis());
        new TradeListCallback(this, userId, loginToken, "0", beforeAt).connect();
    }

    final void loadNextPage() {
        String userId = arguments.getString("userId");
        String loginToken = arguments.getString("loginToken");
        // With no page loaded yet there is no starting point, so nothing is requested, though the
        // caller still stops the indicators.
        if (!loadedOrders.isEmpty()) {
            // For example, if the last page ended with a record whose createAt is T, the next
            // request is sent with beforeAt set to T.
            String beforeAt = loadedOrders.get(loadedOrders.size() - 1).getCreateAt();
            new DetailsRequestCallback(this, userId, loginToken, "0", beforeAt).connect();
        }
    }

    @Override
    protected void goBack() {
        ((OriginalUserCenterActivity) getActivity()).showUserCenter(arguments);
    }

    class TradeAdapter extends BaseAdapter {

        private ArrayList<TradeRecord> orders = new ArrayList<TradeRecord>();
        private Context context;
        private TradeViewHolder vHolder;

        public TradeAdapter(ArrayList<TradeRecord> orders, Context context) {
            // Keeps the list passed in rather than a copy, so changes the handler makes to that
            // list show up after notifyDataSetChanged.
            this.orders = orders;
            this.context = context;
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TradeRecord order = orders.get(position);
            // Each row view is inflated once and then reused; the holder stored in its tag saves
            // the five findViewById calls on recycled rows.
            if (convertView == null) {
                vHolder = new TradeViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        TR.layout.tivic_user_trade_all_option, null);
                vHolder.productName = (TextView) convertView.findViewById(TR.id.trade_product_name);
                vHolder.state = (TextView) convertView.findViewById(TR.id.trade_state);
                vHolder.amount = (TextView) convertView.findViewById(TR.id.trade_amount);
                vHolder.createAt = (TextView) convertView.findViewById(TR.id.trade_create_at);
                vHolder.orderId = (TextView) convertView.findViewById(TR.id.trade_order_id);
                convertView.setTag(vHolder);
            } else {
                vHolder = (TradeViewHolder) convertView.getTag();
            }
            vHolder.productName.setText(order.getProductName());
            vHolder.productName.setTextColor(Color.BLACK);
            // 判断status

            if ("100".equals(order.getStatus()) || "1000".equals(order.getStatus())) {
                vHolder.state.setText(TR.string.tivic_success);
                vHolder.state.setTextColor(Color.GREEN);
            } else {
                vHolder.state.setText(TR.string.tivic_faild);
                vHolder.state.setTextColor(Color.BLACK);
            }
            vHolder.amount.setText(order.getAmount());
            vHolder.amount.setTextColor(Color.BLACK);
            vHolder.createAt.setText(order.getCreateAt());
            vHolder.orderId.setText(order.getOrderId());
            return convertView;
        }

        class TradeViewHolder {
            TextView productName;
            TextView state;
            TextView amount;
            TextView createAt;
            TextView orderId;
        }

    }

    @Override
    public void onRefresh() {
        // The refresh runs 2000 ms later on the handler's thread, not at once; load-more below
        // uses the same delay.
        handler.postDelayed(new RefreshTradeRunnable(this), 2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new LoadMoreTradeRunnable(this), 2000);
    }

    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order lists are created fresh each time the view is built, so records from an
        // earlier view are dropped.
        arguments = getArguments();
        allOrders = new ArrayList<TradeRecord>();
        sucOrders = new ArrayList<TradeRecord>();
        unsucOrders = new ArrayList<TradeRecord>();
        String userId = arguments.getString("userId");
        String loginToken = arguments.getString("loginToken");
        String beforeAt = String.valueOf(System.currentTimeMillis());

        View view = inflater.inflate(TR.layout.tivic_user_trade_detail, null);
        View viewList = inflater.inflate(TR.layout.tivic_user_trade_all, null);
        allText = (TextView) viewList.findViewById(TR.id.user_trade_all_text);
        sucText = (TextView) viewList.findViewById(TR.id.user_trade_suc_text);
        unsucText = (TextView) viewList.findViewById(TR.id.user_trade_unsuc_text);
        // One empty view is shared, and the handler puts it into the all tab when no orders exist.
        emptyView = inflater.inflate(TR.layout.tivic_user_trade_no_options, null);

        allButton = (FrameLayout) viewList.findViewById(TR.id.user_trade_all);
        sucButton = (FrameLayout) viewList.findViewById(TR.id.user_trade_suc);
        unsucButton = (FrameLayout) viewList.findViewById(TR.id.user_trade_unsuc);

        allImage = (ImageView) viewList.findViewById(TR.id.user_trade_all_img);
        sucImage = (ImageView) viewList.findViewById(TR.id.user_trade_suc_img);
        unsucImage = (ImageView) viewList.findViewById(TR.id.user_trade_unsuc_img);

        View allView = inflater.inflate(TR.layout.tivic_user_trade_all_options, null);
        View sucView = inflater.inflate(TR.layout.tivic_user_trade_suc_options, null);
        View unsucView = inflater.inflate(TR.layout.tivic_user_trade_unsuc_options, null);

        allList = (XListView) allView.findViewById(TR.id.user_trade_all_list);
        sucList = (XListView) sucView.findViewById(TR.id.user_trade_suc_list);
        unsucList = (XListView) unsucView.findViewById(TR.id.user_trade_unsuc_list);

        // All three lists report to this fragment, so a pull on any tab refreshes or extends every
        // list.
        allList.setPullLoadEnable(true);
        allList.setXListViewListener(this);
        sucList.setPullLoadEnable(true);
        sucList.setXListViewListener(this);
        unsucList.setPullLoadEnable(true);
        unsucList.setXListViewListener(this);

        // 添加列表
        FrameLayout fl = (FrameLayout) view.findViewById(TR.id.user_trade_top_bj);
        fl.addView(viewList);

        allTab = (LinearLayout) view.findViewById(TR.id.tab1);
        sucTab = (LinearLayout) view.findViewById(TR.id.tab2);
        unsucTab = (LinearLayout) view.findViewById(TR.id.tab3);
        // Only the all tab holds its list at first; the other two tab containers start empty.
        sucTab.removeAllViews();
        unsucTab.removeAllViews();

        allTab.addView(allList);// 默认所有记录
        // The first page here goes through BackupDetailsRequestCallback rather than loadFirstPage,
        // with the same status "0" and current-time before-at value.
        BackupDetailsRequestCallback callback = new BackupDetailsRequestCallback(this, userId,
                loginToken, "0", beforeAt);
        callback.connect();
        allButton.setOnClickListener(new TabOneClickListener(this));
        sucButton.setOnClickListener(new TabTwoClickListener(this));
        unsucButton.setOnClickListener(new TabThreeClickListener(this));

        view.findViewById(TR.id.tivic_user_back_btn_deal).setOnClickListener(
                new TradeBackClickListener(this));
        view.findViewById(TR.id.gg_user_back_btn_deal_sign_out_ing).setOnClickListener(
                new TradeSignOutClickListener(this));
        return view;
    }
}
