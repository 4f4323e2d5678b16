/*
 * Tells the adapter its data changed so the list redraws; DeleteCallback posts it after a
 * successful delete.
 */
package com.evnerix.android.ui.gift;

final class ReloadRunnable
  implements Runnable
{
  private DeleteCallback callback;

  ReloadRunnable(DeleteCallback callback)
  {
    this.callback = callback;
  }

  public final void run()
  {
    this.callback.adapter.onDataChanged();
  }
}
