/*
 * Supplies gift search results to a paged list. Each onLoadMore sends a type 2 search for the next
 * 20 matches of the key, ShopSearchCallback appends them to items, and notifyListener or
 * notifyError passes the outcome to the observer given to setListener.
 */
package com.evnerix.android.ui.search;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.PagedDataSource;

public final class ShopSearchList implements PagedDataSource {
	private DataObserver listener;
	/**
	 * Only ShopSearchCallback writes to this list, and its size is the offset of the next page.
	 */
	protected ArrayList items = new ArrayList();
	private String key = "";

	public ShopSearchList(String key) {
		this.key = key;
	}

	@Override
	public final void onRefresh() {
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final void onLoadMore() {
		ApiClient client = new ApiClient();
		JSONObject obj = null;
		try {
			// Search type 2, next page of 20 after the items already loaded
			obj = new JSONObject();
			obj.put("type", 2);
			obj.put("key", this.key);
			obj.put("offset", items.size());
			obj.put("count", 20);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This uses the same request code as the article search, and only the type field differs.
		client.request((short) 1501, obj, new ShopSearchCallback(this));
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
