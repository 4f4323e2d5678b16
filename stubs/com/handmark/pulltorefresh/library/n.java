// Stand-in for the pull-to-refresh library's grid view (com.handmark.pulltorefresh.library), under the
// shortened name the app calls it by.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.widget.GridView;

public class n extends PullToRefreshBase<GridView> {

	public n(Context context) {
		super(context);
	}

	@Override
	protected GridView createRefreshableView(Context context) {
		return new GridView(context);
	}
}
