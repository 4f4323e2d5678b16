/*
 * Handles replies to GiftListModel's page request. Each entry of the gifts array is parsed into a
 * GiftSummary and appended to the model, and then observers are told the data changed. Transport
 * errors and status codes both report an empty state, and error code 10003 asks the model's
 * listener to update.
 */
package com.evnerix.android.ui.gift;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.GiftSummary;

final class GiftListCallback extends ApiCallback 
{

	private GiftListModel model;

	GiftListCallback(GiftListModel model) 
	{
		this.model = model;
	}

	@Override
	public final void onError(Throwable e)
	{
		super.onError(e);
		model.notifyError();
	}

	@Override
	public final void onErrorCode(int code) 
	{
		if(10003 == code)
		{
			this.model.callback.onUpdate();
		}
		else
		{
			super.onErrorCode(code);
		}
	}

	@Override
	public final void onSuccess(JSONObject data) throws JSONException 
	{
		// Entries are appended rather than replaced, which is what lets onLoadMore page by offset.
		if (data.get("gifts") != null) 
		{
			JSONArray array = data.getJSONArray("gifts");
			int length = array.length();
			for (int i = 0; i < length; i++) 
			{
				GiftSummary gift = new GiftSummary();
				gift.fromJson(array.getJSONObject(i));
				model.gifts.add(gift);
			}
			
		}
		model.notifyDataChanged();
	}

	@Override
	public final void onStatus(int code) 
	{
		model.notifyError();
	}
}
