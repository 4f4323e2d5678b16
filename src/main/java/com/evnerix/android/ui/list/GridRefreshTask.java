/*
 * Applies new data to the grid controller. When the adapter holds nothing, it shows the empty view
 * with its click listener removed; otherwise it puts the grid into the container if it is not
 * there yet. Either way it then ends the refresh animation and notifies the adapter.
 */
package com.evnerix.android.ui.list;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evnerix.android.R;

final class GridRefreshTask implements Runnable {
	private GridContentController owner;

	GridRefreshTask(GridContentController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.gridView.getRefreshableView().getAdapter().isEmpty()) {
			this.owner.gridView.onRefreshComplete();
			this.owner.container.removeAllViews();
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			this.owner.container.addView(this.owner.emptyView, params);
			this.owner.emptyView.setOnClickListener(null);
			((TextView) this.owner.emptyView.findViewById(R.id.empty_layout))
					.setText("没有您要找的数据");
		} else {
			// The grid is re-added only when it has no parent, so later updates do not rebuild the
			// container.
			if (this.owner.gridView == null
					|| this.owner.gridView.getParent() == null) {
				this.owner.container.removeAllViews();
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				this.owner.container.addView(this.owner.gridView, params);
			}
		}
		this.owner.gridView.onRefreshComplete();
		if (this.owner.adapter != null) {
			this.owner.adapter.notifyDataSetChanged();
		}
	}
}
