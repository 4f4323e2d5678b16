/*
 * Paged DataSource of GiftSummary entries for a list view. onLoadMore requests the next page of
 * 16, starting at the current size. GiftListCallback appends the results and calls
 * notifyDataChanged, and failures call notifyError; the DataObserver set by setListener receives
 * both. reload clears the list, notifies, and starts again from offset 0.
 */
package com.evnerix.android.ui.gift;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.model.GiftSummary;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.DataSource;

public final class GiftListModel implements DataSource 
{

	GiftListListener callback;
	/**
	 * Holds GiftSummary objects, appended by GiftListCallback and read by position through
	 * getItem.
	 */
	protected LinkedList gifts = new LinkedList();
	private DataObserver listener;

	public GiftListModel(GiftListListener callback) 
	{
		this.callback = callback;
	}
	
	public final void setListener(DataObserver listener) 
	{
		this.listener = listener;
	}

	@Override
	public final Object getItem(int position) 
	{
		return gifts.get(position);
	}

	@Override
	public final int getCount() 
	{
		return gifts.size();
	}

	@Override
	public final void onRefresh() 
	{
		// do nothing
	}

	@Override
	public final void onLoadMore() 
	{
		JSONObject body = null;
		try 
		{
			body = new JSONObject();
			// The offset equals the number of items held; after two full pages of 16, the next
			// request asks from offset 32.
			body.put("offset", gifts.size());
			body.put("count", 16);
		} 
		catch (JSONException e) 
		{
			e.printStackTrace();
		}
		new ApiClient().request((short) 1103, body, new GiftListCallback(this));
	}

	public final void notifyDataChanged() 
	{
		// A null observer is allowed, and notifications are then dropped.
		if (listener != null) 
		{
			listener.onDataChanged();
		}
	}
 
	public final void removeGift(int id) 
	{
		// Removes only the first entry with a matching id. Breaking right after the remove also
		// keeps the cached length from running past the shrunken list.
		for (int i = 0, length = gifts.size(); i < length; i++) 
		{
			GiftSummary giftItem = (GiftSummary) gifts.get(i);
			if (giftItem.giftId == id) 
			{
				gifts.remove(i);
				break;
			}
		}
	}

	public final void reload() 
	{
		// Clearing and notifying before the request makes the offset 0 and empties the view while
		// the first page loads.
		gifts.clear();
		notifyDataChanged();
		onLoadMore();
	}
	public final void notifyError() 
	{
		if (listener != null) 
		{
			listener.onDataEmpty();
		}
	}
}
