package com.evnerix.android.ui.gift;

import com.evnerix.android.model.GiftDetail;

/**
 * Runnable that hands a loaded gift detail to the owner's activity for display.
 */
final class DetailLoader implements Runnable
{
  private GiftActivityCallback owner;
  private final GiftDetail detail;

  DetailLoader(GiftActivityCallback paramGiftActivityCallback, GiftDetail paramGiftDetail)
  {
    this.owner = paramGiftActivityCallback;
    this.detail = paramGiftDetail;
  }

  public final void run()
  {
    GiftDetialActivity.showDetail(this.owner.activity, this.detail);
  }
}
