/*
 * Empties the search field when the clear icon is tapped, and SearchTextWatcher then hides the
 * icon again.
 */
package com.evnerix.android.ui.search;

import android.view.View;
import android.view.View.OnClickListener;

final class ClearClickListener implements OnClickListener {
	private SearchActivity activity;
	
	ClearClickListener(SearchActivity act){
		this.activity = act;
	}
		@Override
		public final void onClick(View v) {
			activity.keyInput.setText("");
		}
}
