/*
 * Shows the adapter's request-failed toast; DeleteCallback posts it when a delete reply returns a
 * status.
 */
package com.evnerix.android.ui.gift;

final class RefreshRunnable
  implements Runnable
{
  private DeleteCallback callback;

  RefreshRunnable(DeleteCallback callback)
  {
    this.callback = callback;
  }

  public final void run()
  {
    this.callback.adapter.showError();
  }
}
