/*
 * Closes the search screen when the title bar's left button, wired up in SearchActivity.onCreate,
 * is tapped.
 */
package com.evnerix.android.ui.search;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishClickListener implements OnClickListener{
	   private SearchActivity activity;
	   
	   FinishClickListener(SearchActivity act){
		   this.activity = act;
	   }

			@Override
			public final void onClick(View v) {
				activity.finish();
			}     
}
