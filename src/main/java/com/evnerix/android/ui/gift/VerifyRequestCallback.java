/*
 * Adapts the API callbacks for the verify request. Errors become onFailure after the base class
 * handles them, status codes become onErrorCode, and a success yields the CODE field as a string.
 */
package com.evnerix.android.ui.gift;

import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;

final class VerifyRequestCallback extends ApiCallback 
{
	private final GiftRequestCallback callback;

	VerifyRequestCallback(GiftRequester requester, GiftRequestCallback callback) 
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
	public final void onSuccess(JSONObject data) 
	{
		// optString gives an empty string when CODE is absent, and that empty code is still passed
		// on as a success.
		String code = data.optString("CODE");
		callback.onSuccess(code);
	}

	@Override
	public final void onStatus(int code) 
	{
		callback.onErrorCode(code);
	}
}
