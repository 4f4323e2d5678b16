/*
 * Caches the text cell of one key grid item so that bindViewHolder does not need to look it up
 * again.
 */
package com.evnerix.android.ui.search;

import android.widget.TextView;

final class KeyViewHolder {
	
	KeyViewHolder(KeyAdapter adapter){
	}	
 
	TextView iconView;
}
