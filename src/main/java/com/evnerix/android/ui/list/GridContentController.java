/*
 * Base controller for a two-column pull-to-refresh grid that swaps a container between waiting,
 * empty and grid views. init builds those views and must run before any other method, since the
 * others use the container or grid. A DataSource supplies data on request, and results come back
 * through the DataObserver callbacks, which hand off to GridRefreshTask or GridEmptyTask to pick
 * the visible view. Reaching the last visible item requests more data.
 */
package com.evnerix.android.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.evnerix.android.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

public abstract class GridContentController implements AdapterView.OnItemClickListener,
		DataObserver, OnLastItemVisibleListener {
	protected DataSource dataSource;
	protected BaseAdapter adapter;
	private View waitingView;
	ViewGroup container;
	PullToRefreshGridView gridView;
	View emptyView;
	private Context context;
	private boolean started = false;

	/**
	 * Also ends any refresh animation, so the grid is not left mid-refresh while hidden behind the
	 * waiting view.
	 */
	final void showWaiting() {
		gridView.onRefreshComplete();
		container.removeAllViews();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		container.addView(waitingView, params);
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
		gridView = new PullToRefreshGridView(context);
		// Pulling works only from the end: the grid loads more at the bottom and has no pull-down
		// refresh.
		gridView.setMode(Mode.PULL_FROM_END);
		gridView.setOnLastItemVisibleListener(this);
		gridView.getRefreshableView().setNumColumns(2);
		gridView.getRefreshableView().setOnItemClickListener(this);
		gridView.getRefreshableView().setSelector(R.drawable.grid_item_selector);
		showWaiting();
	}

	public final void setAdapter(BaseAdapter adapter) {
		// Only the first adapter is kept and bound to the grid; later calls are ignored once
		// started is set.
		if (!started) {
			this.adapter = adapter;
			started = true;
			gridView.setAdapter(this.adapter);
		}
	}

	public final void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	@Override
	public final void onDataChanged() {
		// Runs the refresh task directly on the calling thread, while onDataEmpty posts its task
		// to the container instead.
		new GridRefreshTask(this).run();
	}

	@Override
	public final void onDataEmpty() {
		container.post(new GridEmptyTask(this));
	}

	public final void checkLoadMore() {
		// Requests data only while the grid is not yet in the container, that is, before any data
		// has been shown.
		if (dataSource != null && gridView.getParent() == null) {
			dataSource.onLoadMore();
		}
	}

	@Override
	public final void onLastItemVisible() {
		if (dataSource != null) {
			dataSource.onLoadMore();
		}
	}
}
