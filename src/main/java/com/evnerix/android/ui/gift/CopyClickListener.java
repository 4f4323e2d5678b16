/*
 * Click handler that copies a fixed string to the system clipboard when its view is tapped, then
 * shows a long confirmation toast.
 */
package com.evnerix.android.ui.gift;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

final class CopyClickListener
  implements View.OnClickListener
{
  private String text;

  public CopyClickListener(String text)
  {
    this.text = text;
  }

  public final void onClick(View v)
  {
    // The context comes from the clicked view, so the listener holds no context of its own.
    Context context = v.getContext();
    ((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.text);
    Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
  }
}
