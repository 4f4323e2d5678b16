/*
 * Caches the four row views of one article item so binding can skip findViewById.
 */
package com.evnerix.android.ui.article;

import android.widget.ImageView;
import android.widget.TextView;

final class ArticleViewHolder {
	TextView title;
	TextView date;
	TextView author;
	ImageView icon;
}
