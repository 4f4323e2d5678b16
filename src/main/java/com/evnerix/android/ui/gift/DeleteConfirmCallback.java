/*
 * Links the confirm dialog back to the row: once the user confirms, it sends a delete request for
 * the listener's gift id through MyGiftAdapter.
 */
package com.evnerix.android.ui.gift;

public class DeleteConfirmCallback
{
    final DeleteClickListener owner;

    DeleteConfirmCallback(DeleteClickListener deleteClickListener)
    {
        this.owner = deleteClickListener;
    }

    public void onConfirmed()
    {
        MyGiftAdapter.deleteGift(this.owner.adapter, this.owner.gift.giftId);
    }
}
