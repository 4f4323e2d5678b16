/*
 * Appends each gift in a successful reply's gifts array to the end of the data source's list and
 * then reports success. An error reports a failed load instead.
 */
package com.evnerix.android.ui.gift;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.GiftItem;

final class GiftAppendCallback extends ApiCallback
{
  private GiftDataSource owner;

  GiftAppendCallback(GiftDataSource dataSource)
  {
    this.owner = dataSource;
  }

  public final void onError(Throwable error)
  {
    super.onError(error);
    this.owner.onLoadFailed();
  }

  public final void onSuccess(JSONObject response)
    throws JSONException
  {
    // If the reply has no gifts array, this throws JSONException before any item is added, so
    // onLoadSucceeded is not reached.
    JSONArray giftArray = response.getJSONArray("gifts");
    int length = giftArray.length();
    for (int i = 0; i < length; i++)
    {
      GiftItem gift = new GiftItem();
      gift.fromJson(giftArray.getJSONObject(i));
      this.owner.gifts.add(gift);
    }
    this.owner.onLoadSucceeded();
  }
}
