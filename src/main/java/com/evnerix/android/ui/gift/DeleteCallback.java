/*
 * Handles the reply to a gift delete request and moves each outcome onto the adapter's UiHandler
 * thread as a small Runnable.
 */
package com.evnerix.android.ui.gift;

import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;

final class DeleteCallback extends ApiCallback
{
  final MyGiftAdapter adapter;
  private final int position;

  DeleteCallback(MyGiftAdapter myGiftAdapter, int position)
  {
    this.adapter = myGiftAdapter;
    this.position = position;
  }

  public final void onError(Throwable throwable)
  {
    super.onError(throwable);
    this.adapter.handler.dispatch(new ErrorRunnable(this));
  }

  public final void onSuccess(JSONObject json)
  {
    // Only a GiftListModel source can drop the entry; any other source keeps its data, but the
    // adapter still redraws.
    if ((this.adapter.source instanceof GiftListModel))
      ((GiftListModel)this.adapter.source).removeGift(this.position);
    this.adapter.handler.dispatch(new ReloadRunnable(this));
  }

  /**
   * A status reply shows the same request-failed toast as an error, because RefreshRunnable also
   * calls showError.
   */
  public final void onStatus(int status)
  {
    super.onStatus(status);
    this.adapter.handler.dispatch(new RefreshRunnable(this));
  }
}
