/*
 * Fills WordList.words from the "word" field of each entry in the reply's "list" array, and then
 * notifies the list's observer.
 */
package com.evnerix.android.ui.search;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;

final  class WordListCallback extends ApiCallback {
    private WordList wordList;
	
    WordListCallback(WordList wl){
    	this.wordList = wl;
    }

	@Override
	public final void onError(Throwable t) {
		super.onError(t);
	}

	@Override
	public final void onSuccess(JSONObject json) throws JSONException {
		JSONArray list = json.optJSONArray("list");
		if (list != null) {
			final int count = list.length();
			for(int i = 0 ; i< count ; i++){
				wordList.words.add(list.getJSONObject(i).optString("word"));
			}
		}
		// This notifies even when "list" is missing, so the grid refreshes with whatever words it
		// already has.
		wordList.notifyListener();
	}

}
