/*
 * Turns a successful reply to GiftRequester's request into an Integer taken from the count field,
 * which optInt makes 0 when the field is absent, and hands it to the callback.
 */
package com.evnerix.android.ui.gift;

import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;

final class GiftCountCallback extends ApiCallback 
{

	private final GiftRequestCallback callback;

	GiftCountCallback(GiftRequester requester, GiftRequestCallback callback) 
	{
		this.callback = callback;
	}

	@Override
	public final void onSuccess(JSONObject data) 
	{
		callback.onSuccess(Integer.valueOf(data.optInt("count")));
	}
}
