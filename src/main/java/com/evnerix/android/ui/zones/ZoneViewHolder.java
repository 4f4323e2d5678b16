/*
 * Holds the title and icon views of one zone grid item, so ZoneAdapter looks them up once.
 */
package com.evnerix.android.ui.zones;

import android.widget.ImageView;
import android.widget.TextView;

final class ZoneViewHolder {
    TextView title;
    ImageView icon;

    ZoneViewHolder() {
    }
}
