/*
 * Keeps the clear icon in step with the search field, showing it while the field has text and
 * hiding it once the field is empty.
 */
package com.evnerix.android.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
	private SearchActivity activity;
	
	SearchTextWatcher(SearchActivity act){
		this.activity = act;
	}

	@Override
	public final void afterTextChanged(Editable text) {
		// This also runs when ClearClickListener empties the field, which hides the icon.
		if(text.toString().length()>0){
			activity.showClearIcon();
		}else{
			activity.hideClearIcon();
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
