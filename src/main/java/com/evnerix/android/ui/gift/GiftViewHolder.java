/*
 * Caches the row views that MyGiftAdapter looks up once in createViewHolder and then fills in
 * bindViewHolder.
 */
package com.evnerix.android.ui.gift;

import android.widget.ImageView;
import android.widget.TextView;

final class GiftViewHolder
{
  ImageView iconView;
  ImageView copyButton;
  ImageView deleteButton;
  TextView titleView;
  TextView timeView;
  TextView codesView;
}
