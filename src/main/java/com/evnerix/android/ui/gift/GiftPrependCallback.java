package com.evnerix.android.ui.gift;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.GiftItem;

final class GiftPrependCallback extends ApiCallback
{
  private GiftDataSource owner;

  GiftPrependCallback(GiftDataSource dataSource)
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
    JSONArray giftArray = response.getJSONArray("gifts");
    int length = giftArray.length();
    for (int i = 0; i < length; i++)
    {
      GiftItem gift = new GiftItem();
      gift.fromJson(giftArray.getJSONObject(i));
      // Inserting at i rather than 0 keeps response order. For example, old [A, B] with response
      // [X, Y] becomes [X, Y, A, B].
      this.owner.gifts.add(i, gift);
    }
    this.owner.onLoadSucceeded();
  }
}
