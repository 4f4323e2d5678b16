package com.evnerix.android.ui.gift;

final class RefreshRunnable
  implements Runnable
{
  private DeleteCallback callback;

  RefreshRunnable(DeleteCallback paramDeleteCallback)
  {
    this.callback = paramDeleteCallback;
  }

  /**
   * Same action as ErrorRunnable: it shows the request-failed toast.
   */
  public final void run()
  {
    this.callback.adapter.showError();
  }
}
