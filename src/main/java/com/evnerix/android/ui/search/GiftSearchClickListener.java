/*
 * Handles the gift search button by switching the screen from the suggested keys to the results
 * area and hiding the soft keyboard. It then starts a gift search for the typed key through
 * SearchActivity.showGiftResults.
 */
package com.evnerix.android.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class GiftSearchClickListener  implements OnClickListener{
	private SearchActivity activity;
	
	GiftSearchClickListener(SearchActivity act){
		this.activity = act;
	}

		@Override
		public final void onClick(View v) {
			// Swap the suggested keys for the results and close the keyboard
			activity.keysLayout.setVisibility(View.GONE);
			activity.resultLayout.setVisibility(View.VISIBLE);
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			String key = activity.keyInput.getText().toString();
			// An empty key only shows a toast, but the layouts have already been swapped, so the
			// results area stays visible with whatever it held before.
			if (TextUtils.isEmpty(key)) {
				Toast.makeText(v.getContext(), "请输入关键字",
						Toast.LENGTH_SHORT).show();
			} else {
				activity.showGiftResults(key);
			}
		}
}
