/*
 * Wraps a ListView with two tappable text rows, one added as a header and one as a footer. A tap
 * on the header sets the refreshing flag, shows the loading text and calls the listener's
 * onRefresh. A tap on the footer does the same with the loading flag and onLoadMore. Until
 * stopRefresh or stopLoadMore clears the matching flag, further taps on that row are ignored, so
 * each kind of request runs at most once at a time. The header's idle text ends with the time last
 * given to setRefreshTime.
 */
package com.galvolin.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvolin.utils.TR;

/**
 * A list with a header that refreshes it and a footer that loads more, each started by a tap and
 * ended by stopRefresh or stopLoadMore.
 */
public class XListView extends ListView {
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private final TextView header;
	private final TextView footer;
	private IXListViewListener listener;
	private String refreshTime = "";
	private boolean refreshing, loading;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		header = row(context);
		footer = row(context);
		header.setOnClickListener(v -> {
			// With no listener set, a tap does nothing and the flag stays clear, so a tap after a
			// listener is set can still start a refresh.
			if (!refreshing && listener != null) {
				refreshing = true;
				header.setText(TR.string.tivic_xlistview_header_hint_loading);
				listener.onRefresh();
			}
		});
		footer.setOnClickListener(v -> {
			if (!loading && listener != null) {
				loading = true;
				footer.setText(TR.string.tivic_xlistview_header_hint_loading);
				listener.onLoadMore();
			}
		});
		addHeaderView(header);
		addFooterView(footer);
		// The flags already start false; these calls are here to put the idle texts on both rows.
		stopRefresh();
		stopLoadMore();
	}

	private static TextView row(Context context) {
		TextView row = new TextView(context);
		row.setGravity(Gravity.CENTER);
		// Twelve density-independent pixels in real pixels, for example 24 at a density of 2.0;
		// the cast drops any fraction.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		row.setPadding(padding, padding, padding, padding);
		return row;
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		// While a refresh runs, the header keeps its loading text, and the new time shows only
		// once stopRefresh is called.
		if (!refreshing) {
			stopRefresh();
		}
	}

	public void stopRefresh() {
		refreshing = false;
		header.setText(getContext().getString(TR.string.tivic_xlistview_header_hint_normal) + "  "
				+ getContext().getString(TR.string.tivic_xlistview_header_last_time) + " " + refreshTime);
	}

	public void stopLoadMore() {
		loading = false;
		footer.setText(TR.string.tivic_xlistview_footer_hint_normal);
	}
}
