/*
 * Sends request 1405 without a body and reports the count from the reply through
 * GiftCountCallback.
 */
package com.evnerix.android.ui.gift;

import com.evnerix.android.api.ApiClient;

public final class GiftRequester 
{

	public final void requestGift(GiftRequestCallback callback) 
	{
		ApiClient client = new ApiClient();
		client.request((short) 1405, null, new GiftCountCallback(this,
				callback));
	}
}
