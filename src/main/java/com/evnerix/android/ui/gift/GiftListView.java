package com.evnerix.android.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.evnerix.android.model.GiftItem;
import com.evnerix.android.ui.list.ListContentController;

public final class GiftListView extends ListContentController
{
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Context localContext = view.getContext();
    GiftItem localGiftItem = (GiftItem)((Adapter)parent.getAdapter()).getItem(position);
    Intent localIntent = new Intent(localContext, GiftDetialActivity.class);
    // The detail screen parses "info" back into a GiftItem and requests the detail by its giftId.
    localIntent.putExtra("info", localGiftItem.toJson());
    localIntent.setFlags(268435456);
    localContext.startActivity(localIntent);
  }
}
