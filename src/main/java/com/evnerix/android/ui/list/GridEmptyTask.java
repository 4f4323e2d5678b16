/*
 * Posted when data comes back empty. If the grid's adapter has no items, it replaces the container
 * content with the empty view, sets its label, and makes a tap show the waiting view and load
 * again.
 */
package com.evnerix.android.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evnerix.android.R;

final class GridEmptyTask implements Runnable {
	private GridContentController owner;

	GridEmptyTask(GridContentController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.gridView.onRefreshComplete();
		// A grid that already shows items is left in place.
		if (this.owner.gridView.getRefreshableView().getAdapter().isEmpty()) {
			this.owner.container.removeAllViews();
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			this.owner.container.addView(this.owner.emptyView, params);
			((TextView) this.owner.emptyView.findViewById(R.id.empty_layout))
					.setText("点击我刷新");
			this.owner.emptyView
					.setOnClickListener(new GridRetryClickListener(this.owner));
		}
	}
}
