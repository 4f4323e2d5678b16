/*
 * Supplies article search results to a paged list. Each onLoadMore asks the API for the next 20
 * matches of the key, ArticleSearchCallback appends them to articles, and notifyListener or
 * notifyError passes the outcome to the observer given to setListener.
 */
package com.evnerix.android.ui.search;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.PagedDataSource;

public final class ArticleSearchList implements PagedDataSource {
	
	
	public ArticleSearchList(String key){
		this.key = key;
	}

	/**
	 * Only ArticleSearchCallback fills this list, and its size serves as the offset of the next
	 * request.
	 */
	protected ArrayList articles = new ArrayList();
	private DataObserver listener;
	private String key = "";

	@Override
	public final void onRefresh() {
	}

	@Override
	public final Object getItem(int pos) {
		return articles.get(pos);
	}

	@Override
	public final int getCount() {
		return articles.size();
	}

	@Override
	public final void onLoadMore() {
		ApiClient client = new ApiClient();
		JSONObject obj = null;
		try {
			// Search type 1, next page of 20 after the articles already loaded
			obj = new JSONObject();
			obj.put("type", 1);
			obj.put("key", this.key);
			// The offset equals the number of articles already held, so after two pages of 20 the
			// next call asks for results starting at 40.
			obj.put("offset", articles.size());
			obj.put("count", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		client.request((short) 1501, obj, new ArticleSearchCallback(this));
	}

	public final void notifyListener() {
		if (listener != null) {
			listener.onDataChanged();
		}
	}
	
	public final void notifyError() {
		if (listener != null) {
			listener.onDataEmpty();
		}
	}

	public final void setListener(DataObserver listener) {
		this.listener = listener;
	}
}
