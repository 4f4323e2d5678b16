/*
 * List controller for the gift list. Tapping an item opens GiftDetialActivity and passes the
 * tapped GiftItem as JSON in the info extra, which that screen parses in setupContent.
 */
package com.evnerix.android.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnerix.android.model.GiftItem;
import com.evnerix.android.ui.list.ListContentController;

public final class GiftListView extends ListContentController
{
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Context context = view.getContext();
    GiftItem gift = (GiftItem)parent.getAdapter().getItem(position);
    Intent intent = new Intent(context, GiftDetialActivity.class);
    intent.putExtra("info", gift.toJson());
    // NEW_TASK lets the start succeed even when the view's context is not an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
