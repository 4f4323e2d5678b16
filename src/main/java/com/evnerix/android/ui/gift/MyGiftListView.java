package com.evnerix.android.ui.gift;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.evnerix.android.model.GiftSummary;
import com.evnerix.android.ui.list.ListContentController;

final class MyGiftListView extends ListContentController
{
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Context localContext = view.getContext();
    GiftSummary localGiftSummary = (GiftSummary)((Adapter)parent.getAdapter()).getItem(position);
    Intent localIntent = new Intent(localContext, GiftDetialActivity.class);
    // Same "info" extra as GiftListView, but built from a GiftSummary. The detail screen parses it
    // as a GiftItem.
    localIntent.putExtra("info", localGiftSummary.toJson());
    localIntent.setFlags(268435456);
    localContext.startActivity(localIntent);
  }
}
