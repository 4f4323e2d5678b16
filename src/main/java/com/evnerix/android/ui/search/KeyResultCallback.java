/*
 * Observes WordList and, when its words change, posts a NotifyAdapterRunnable so the key grid
 * refreshes on the UI thread; onDataEmpty does nothing.
 */
package com.evnerix.android.ui.search;

import com.evnerix.android.ui.list.DataObserver;

final class KeyResultCallback implements DataObserver {
	final SearchActivity activity;
	
	KeyResultCallback(SearchActivity act){
		this.activity = act;
	}
	
			@Override
			public final void onDataChanged() {
				activity.runOnUiThread(new NotifyAdapterRunnable(this));
			}

			@Override
			public final void onDataEmpty() {
				
			}

}
