/*
 * DeleteCallback posts this Runnable after a request error; it shows the adapter's request-failed
 * toast.
 */
package com.evnerix.android.ui.gift;

final class ErrorRunnable
  implements Runnable
{
  private DeleteCallback callback;

  ErrorRunnable(DeleteCallback callback)
  {
    this.callback = callback;
  }

  public final void run()
  {
    this.callback.adapter.showError();
  }
}
