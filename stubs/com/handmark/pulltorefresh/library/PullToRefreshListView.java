// Stand-in for the pull-to-refresh library's list view (com.handmark.pulltorefresh.library).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return new ListView(context);
	}
}
