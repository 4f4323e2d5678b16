/*
 * Click handler for a row's delete button; it opens a DeleteConfirmDialog that names the gift, and
 * only that dialog's confirm path sends the delete.
 */
package com.evnerix.android.ui.gift;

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

  public final void onClick(View view)
  {
    new DeleteConfirmDialog(view.getContext(), new DeleteConfirmCallback(this), this.gift.name).show();
  }
}
