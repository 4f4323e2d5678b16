/*
 * Caches the title and icon views of one row so binding does not search the row again.
 */
package com.evnerix.android.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView title;
	ImageView icon;
}
