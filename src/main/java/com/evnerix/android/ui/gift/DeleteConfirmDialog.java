/*
 * Modal dialog that asks whether to delete a named gift. Confirming runs the callback, and both
 * buttons close the dialog.
 */
package com.evnerix.android.ui.gift;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evnerix.android.R;

import java.text.MessageFormat;

final class DeleteConfirmDialog extends Dialog
  implements View.OnClickListener
{
  private DeleteConfirmCallback callback;

  protected DeleteConfirmDialog(Context context, DeleteConfirmCallback deleteConfirmCallback, String giftName)
  {
    super(context, R.style.dialog);
    setContentView(R.layout.delete_comfirm_dialog);
    this.callback = deleteConfirmCallback;
    TextView message = (TextView)findViewById(R.id.textView1);
    // MessageFormat puts the gift name in place of {0}; a null name is shown as the text null.
    message.setText(MessageFormat.format("亲，确定删除{0}礼包吗？", giftName));
    findViewById(R.id.comfirm).setOnClickListener(this);
    findViewById(R.id.cancel).setOnClickListener(this);
  }

  public final void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.comfirm:
      this.callback.onConfirmed();
      // falls through: the dialog is dismissed after confirming as well
    case R.id.cancel:
      dismiss();
      break;
    // Clicks from any view other than the two buttons are ignored, and the dialog stays open.
    default:
      break;
    }
  }
}
