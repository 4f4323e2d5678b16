/*
 * Handler that runs posted Runnables on its looper's thread. dispatch wraps one in a message with
 * what 1, and handleMessage runs it, so every message must carry a Runnable.
 */
package com.evnerix.android.ui.gift;

import android.os.Handler;
import android.os.Message;

final class UiHandler extends Handler
{
  public final void dispatch(Runnable runnable)
  {
    super.obtainMessage(1, runnable).sendToTarget();
  }

  public final void handleMessage(Message msg)
  {
    ((Runnable)msg.obj).run();
  }
}
