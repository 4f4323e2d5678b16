/*
 * Clears the saved user session and then finishes the MyGiftActivity held by its ActivityFinisher;
 * it is run on that activity's UI thread.
 */
package com.evnerix.android.ui.gift;

import com.evnerix.android.auth.UserSession;

final class FinishRunnable
  implements Runnable
{
  private ActivityFinisher owner;

  FinishRunnable(ActivityFinisher owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    UserSession.clearSession(this.owner.activity.getApplicationContext());
    this.owner.activity.finish();
  }
}
