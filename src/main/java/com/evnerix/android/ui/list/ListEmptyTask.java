/*
 * Posted when data comes back empty. If the list has no adapter yet, or its adapter holds no
 * items, it replaces the container content with the empty view, sets its label, and makes a tap
 * show the waiting view and load again.
 */
package com.evnerix.android.ui.list;

import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.evnerix.android.R;

final class ListEmptyTask implements Runnable {
	private ListContentController owner;

	ListEmptyTask(ListContentController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.listView.onRefreshComplete();
		ListAdapter adapter = this.owner.listView.getRefreshableView().getAdapter();
		// A null adapter means the list has never been filled, so it counts as empty too.
		if (adapter == null || adapter.isEmpty()) {
			this.owner.container.removeAllViews();
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			this.owner.container.addView(this.owner.emptyView, params);
			((TextView) this.owner.emptyView.findViewById(R.id.empty_layout))
					.setText("点击我刷新");
			this.owner.emptyView
					.setOnClickListener(new ListRetryClickListener(this.owner));
		}
	}
}
