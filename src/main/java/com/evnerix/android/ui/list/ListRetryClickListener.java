/*
 * Click handler on the empty view that shows the waiting view and asks the data source, which must
 * be set, to load more.
 */
package com.evnerix.android.ui.list;

import android.view.View;

final class ListRetryClickListener implements View.OnClickListener {
	private ListContentController owner;

	ListRetryClickListener(ListContentController owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.showWaiting();
		this.owner.dataSource.onLoadMore();
	}
}
