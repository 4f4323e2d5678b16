package com.evnerix.android.ui.gift;

import android.content.Context;
import android.view.View;

import com.evnerix.android.model.GiftSummary;

final class DeleteClickListener
  implements View.OnClickListener
{
  MyGiftAdapter adapter;
  GiftSummary gift;

  public DeleteClickListener(MyGiftAdapter myGiftAdapter, GiftSummary giftSummary)
  {
    this.adapter = myGiftAdapter;
    this.gift = giftSummary;
  }

  public final void onClick(View paramView)
  {
    Context localContext = paramView.getContext();
    // Nothing is deleted here. The request is sent only after the user confirms in the dialog.
    DeleteConfirmDialog localDeleteConfirmDialog = new DeleteConfirmDialog(localContext, new DeleteConfirmCallback(this), this.gift.name);
    localDeleteConfirmDialog.show();
  }
}
