/*
 * Caches the row views found in GiftListAdapter.createViewHolder, so bindViewHolder can fill a row
 * without repeating findViewById lookups.
 */
package com.evnerix.android.ui.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

final class GiftViewHolder2 
{

	TextView title;
	ImageView icon;
	ProgressBar progressBar;
	TextView stockPercent;
	View overlay;
	ImageView statusIcon;
	TextView statusText;
	TextView expireTime;
	TextView cardType;

	GiftViewHolder2() 
	{

	}
}
