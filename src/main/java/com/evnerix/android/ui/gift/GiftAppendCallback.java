package com.evnerix.android.ui.gift;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.GiftItem;

/**
 * Adds each parsed gift to the tail in response order, then notifies. If a JSONException is
 * thrown, the notify is skipped, but items already added stay in the list.
 */
final class GiftAppendCallback extends ApiCallback
{
  private GiftDataSource owner;

  GiftAppendCallback(GiftDataSource paramGiftDataSource)
  {
    this.owner = paramGiftDataSource;
  }

  public final void onError(Throwable paramThrowable)
  {
    super.onError(paramThrowable);
    this.owner.onLoadFailed();
  }

  public final void onSuccess(JSONObject paramJSONObject)
    throws JSONException
  {
    JSONArray localJSONArray = paramJSONObject.getJSONArray("gifts");
    int i = localJSONArray.length();
    for (int j = 0; j < i; j++)
    {
      GiftItem localGiftItem = new GiftItem();
      JSONObject localJSONObject = localJSONArray.getJSONObject(j);
      localGiftItem.fromJson(localJSONObject);
      this.owner.gifts.add(localGiftItem);
    }
    this.owner.onLoadSucceeded();
  }
}
