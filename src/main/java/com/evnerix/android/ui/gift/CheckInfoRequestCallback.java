/*
 * Adapts the API client's callbacks for the check-info request to a GiftRequestCallback. Transport
 * errors become onFailure after the base class handles them, status codes become onErrorCode, and
 * a success body is reduced to a KeyValue.
 */
package com.evnerix.android.ui.gift;

import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.KeyValue;

final class CheckInfoRequestCallback extends ApiCallback 
{
	private final GiftRequestCallback callback;

	CheckInfoRequestCallback(GiftRequester requester,
			GiftRequestCallback callback) 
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
		// key holds id_hash, which is later sent back with the typed verification code; value
		// holds verification_url, which is loaded into the dialog's picture. Missing fields
		// default to empty strings.
		KeyValue info = new KeyValue();
		info.key = data.optString("id_hash", "");
		info.value = data.optString("verification_url", "");
		callback.onSuccess(info);
	}

	@Override
	public final void onStatus(int code) 
	{
		callback.onErrorCode(code);
	}
}
