/*
 * Holds the icon, title and badge views of one menu row, kept as that row's tag.
 */
package com.evnerix.android.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder {
	
	ImageView icon;
	TextView title;
	TextView badge;
	
}
