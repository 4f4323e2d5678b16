/*
 * Copies the tapped suggestion into the search field, looking up the text by position in the
 * adapter at click time rather than when the listener is created.
 */
package com.evnerix.android.ui.search;

import android.view.View;
import android.view.View.OnClickListener;

final class KeyItemClickListener implements OnClickListener{
	private KeyAdapter adapter;
	private final int position;
			
	            KeyItemClickListener(KeyAdapter adp,int pos){
			       this.adapter = adp;
			       this.position = pos;
		        }

	         @Override
			public final void onClick(View v) {
				adapter.activity.keyInput.setText((CharSequence)adapter.getItem(position));
			}
}
