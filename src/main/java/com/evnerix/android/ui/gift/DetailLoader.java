/*
 * Runnable that passes a loaded GiftDetail to GiftDetialActivity.showDetail for the activity held
 * by the GiftActivityCallback, so the views are bound when it runs.
 */
package com.evnerix.android.ui.gift;

import com.evnerix.android.model.GiftDetail;

final class DetailLoader implements Runnable
{
  private GiftActivityCallback owner;
  private final GiftDetail detail;

  DetailLoader(GiftActivityCallback owner, GiftDetail detail)
  {
    this.owner = owner;
    this.detail = detail;
  }

  public final void run()
  {
    GiftDetialActivity.showDetail(this.owner.activity, this.detail);
  }
}
