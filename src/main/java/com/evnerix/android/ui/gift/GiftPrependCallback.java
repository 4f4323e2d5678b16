package com.evnerix.android.ui.gift;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.GiftItem;

final class GiftPrependCallback extends ApiCallback
{
  private GiftDataSource owner;

  GiftPrependCallback(GiftDataSource paramGiftDataSource)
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
      // Inserting at j rather than 0 keeps response order. For example, old [A, B] with response
      // [X, Y] becomes [X, Y, A, B].
      this.owner.gifts.add(j, localGiftItem);
    }
    this.owner.onLoadSucceeded();
  }
}
