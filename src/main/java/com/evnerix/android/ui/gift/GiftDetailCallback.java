/*
 * Adapts API callbacks for a gift-detail request. Errors go to onFailure after the base class's
 * own handling. A success body is parsed by GiftDetail.fromJson and passed on as the result.
 */
package com.evnerix.android.ui.gift;

import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.GiftDetail;

final class GiftDetailCallback extends ApiCallback 
{

	private final GiftRequestCallback callback;

	GiftDetailCallback(GiftRequester requester, GiftRequestCallback callback) 
	{
		this.callback = callback;
	}

	@Override
	public final void onError(Throwable e) 
	{
		super.onError(e);
		callback.onFailure();
	}

	@Override
	public final void onSuccess(JSONObject data) {
		GiftDetail detail = new GiftDetail();
		detail.fromJson(data);
		callback.onSuccess(detail);
	}
}
