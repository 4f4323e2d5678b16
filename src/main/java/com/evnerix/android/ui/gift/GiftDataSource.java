/*
 * Holds the gift list shown by GiftFragment and pages it from the server with request 1401,
 * sixteen items per request. onLoadMore sends the last held gift id with direction 1 and appends
 * the reply. onRefresh sends the first held id with direction 0 and prepends it. The reply
 * callbacks write into the shared gifts list and then report to the registered DataObserver.
 */
package com.evnerix.android.ui.gift;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.model.GiftItem;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.DataSource;

public final class GiftDataSource
  implements DataSource
{
  private DataObserver listener;
  /**
   * Raw list that GiftAppendCallback and GiftPrependCallback fill directly with GiftItem objects.
   */
  protected LinkedList gifts = new LinkedList();

  public final Object getItem(int index)
  {
    return this.gifts.get(index);
  }

  public final void onLoadMore()
  {
    ApiClient client = new ApiClient();
    // Id 0 is sent when the list is empty, for example on the first load or right after reload.
    int giftId = 0;
    if (!this.gifts.isEmpty())
    {
      giftId = ((GiftItem)this.gifts.get(this.gifts.size() - 1)).giftId;
    }
    JSONObject params = null;
    try
    {
      params = new JSONObject();
      params.put("gift_id", giftId);
      params.put("direction", 1);
      params.put("count", 16);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    client.request((short)1401, params, new GiftAppendCallback(this));
  }

  /**
   * Copies only taken and status onto the first held gift with the same id. A gift that is not
   * held is ignored.
   */
  public final void updateGift(GiftItem gift)
  {
    for (GiftItem held : (LinkedList<GiftItem>)this.gifts)
    {
      if (held.giftId == gift.giftId)
      {
        held.taken = gift.taken;
        held.status = gift.status;
        break;
      }
    }
  }

  public final void setListener(DataObserver listener)
  {
    this.listener = listener;
  }

  public final void onRefresh()
  {
    ApiClient client = new ApiClient();
    int giftId = 0;
    if (!this.gifts.isEmpty())
      giftId = ((GiftItem)this.gifts.get(0)).giftId;

    JSONObject params = null;
    try
    {
      params = new JSONObject();
      params.put("gift_id", giftId);
      params.put("direction", 0);
      params.put("count", 16);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    client.request((short)1401, params, new GiftPrependCallback(this));
  }

  public final int getCount()
  {
    return this.gifts.size();
  }

  /**
   * Clearing first makes onLoadMore send gift id 0, just as on a first load.
   */
  public final void reload()
  {
    this.gifts.clear();
    onLoadMore();
  }

  /**
   * Any load failure is reported to the observer as empty data; if no observer is set, the failure
   * is dropped.
   */
  public final void onLoadFailed()
  {
    if (listener != null)
      this.listener.onDataEmpty();
  }

  public final void onLoadSucceeded()
  {
    if (listener != null)
      this.listener.onDataChanged();
  }
}
