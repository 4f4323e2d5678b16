/*
 * Implements GiftListListener by finishing MyGiftActivity on its UI thread through FinishRunnable
 * whenever onUpdate fires.
 */
package com.evnerix.android.ui.gift;

final class ActivityFinisher
  implements GiftListListener
{
  final MyGiftActivity activity;

  ActivityFinisher(MyGiftActivity activity)
  {
    this.activity = activity;
  }

  public final void onUpdate()
  {
    this.activity.runOnUiThread(new FinishRunnable(this));
  }
}
