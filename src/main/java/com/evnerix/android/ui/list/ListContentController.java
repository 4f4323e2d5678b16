/*
 * Base controller for a pull-to-refresh list with an optional rotating banner header; it swaps a
 * container between waiting, empty and list views. init must run first, since every other method
 * uses the views it builds. The adapter, pager adapter and DataSource are set afterwards. Pulling
 * down refreshes and pulling up loads more through the DataSource, whose results come back through
 * the DataObserver callbacks to ListRefreshTask or ListEmptyTask. A Timer drives AutoScrollTask to
 * turn the banner pages every five seconds.
 */
package com.evnerix.android.ui.list;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.evnerix.android.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.Timer;

public abstract class ListContentController implements AdapterView.OnItemClickListener,
		DataObserver, OnRefreshListener2<ListView> {
	protected DataSource dataSource;
	protected BaseAdapter adapter;
	protected PagerAdapter pagerAdapter;
	/**
	 * Banner header built by ListRefreshTask; it stays null unless a pager adapter with pages is
	 * set when the list is first shown.
	 */
	View headerView;
	ViewGroup container;
	PullToRefreshListView listView;
	View waitingView;
	View emptyView;
	Context context;
	/**
	 * Timer that runs the banner rotation; scheduleAutoScroll replaces it on each call.
	 */
	Timer timer;
	private boolean started = false;

	final void showWaiting() {
		listView.onRefreshComplete();
		container.removeAllViews();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		container.addView(waitingView, params);
	}

	final void scheduleAutoScroll() {
		// Cancelling discards tasks still pending on the old timer, so the new timer's chain is
		// the one that keeps turning pages.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timer.schedule(new AutoScrollTask(this), 5000);
	}

	public final View getContainer() {
		return container;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	public final void init(Context context) {
		this.context = context;
		container = (ViewGroup) View.inflate(context,
				R.layout.base_fragment_container, null);
		waitingView = View.inflate(context, R.layout.listview_waiting_layout,
				null);
		emptyView = View.inflate(context, R.layout.listview_empty_layout, null);
		listView = new PullToRefreshListView(context);
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(this);
		listView.getRefreshableView().setOnItemClickListener(this);
		showWaiting();
	}

	public final void setPagerAdapter(PagerAdapter adapter) {
		this.pagerAdapter = adapter;
	}

	public final void setAdapter(BaseAdapter adapter) {
		// Only the first adapter is kept; unlike the grid controller, the list receives it later,
		// inside ListRefreshTask.
		if (!started) {
			this.adapter = adapter;
			started = true;
		}
	}

	public final void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public final void setMode(Mode mode) {
		listView.setMode(mode);
	}

	@Override
	public final void onDataChanged() {
		// Runs the refresh synchronously on the caller's thread, while onDataEmpty posts its task
		// to the container instead.
		new ListRefreshTask(this).run();
	}

	@Override
	public final void onDataEmpty() {
		container.post(new ListEmptyTask(this));
	}

	/**
	 * Requires setDataSource first; unlike the pull listeners there is no null guard.
	 */
	public final void requestRefresh() {
		dataSource.onRefresh();
	}

	// Loads data while the list is not shown yet, otherwise restarts the banner rotation.
	public final void loadMore() {
		if (dataSource != null && listView.getParent() == null) {
			dataSource.onLoadMore();
		} else if (pagerAdapter != null) {
			scheduleAutoScroll();
		}
	}

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (dataSource != null) {
			dataSource.onRefresh();
		}
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (dataSource != null) {
			dataSource.onLoadMore();
		}
	}
}
