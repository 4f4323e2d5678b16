/*
 * List controller for the user's own gifts. Tapping an item opens GiftDetialActivity and passes
 * the tapped GiftSummary as JSON in the info extra, which that screen parses.
 */
package com.evnerix.android.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnerix.android.model.GiftSummary;
import com.evnerix.android.ui.list.ListContentController;

final class MyGiftListView extends ListContentController
{
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Context context = view.getContext();
    GiftSummary gift = (GiftSummary)parent.getAdapter().getItem(position);
    Intent intent = new Intent(context, GiftDetialActivity.class);
    intent.putExtra("info", gift.toJson());
    // NEW_TASK lets the start succeed even when the view's context is not an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
