/*
 * Data provider with load-more and refresh requests, a count, and positional item access.
 */
package com.evnerix.android.ui.list;

public interface DataSource {
	void onLoadMore();

	void onRefresh();

	int getCount();

	Object getItem(int position);
}
