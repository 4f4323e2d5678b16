/*
 * Click handler that finishes the given MyGiftActivity; MyGiftActivity wires it to the left
 * title-bar button.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
  private MyGiftActivity activity;

  CloseClickListener(MyGiftActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
