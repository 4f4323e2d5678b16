package com.evnerix.android.ui.gift;

final class ActivityFinisher
  implements GiftListListener
{
  final MyGiftActivity activity;

  ActivityFinisher(MyGiftActivity paramMyGiftActivity)
  {
    this.activity = paramMyGiftActivity;
  }

  /**
   * Moves to the UI thread before clearing the session and finishing.
   */
  public final void onUpdate()
  {
    this.activity.runOnUiThread(new FinishRunnable(this));
  }
}
