/*
 * Shows the suggested search keys from WordList in a grid, one text cell per key, using the create
 * and bind steps of ImageListAdapter.
 */
package com.evnerix.android.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.ui.list.DataSource;
import com.evnerix.android.ui.list.ImageListAdapter;

final class KeyAdapter extends ImageListAdapter {
	/**
	 * This field is package-visible so that KeyItemClickListener can reach the search field
	 * through the adapter.
	 */
	SearchActivity activity;
	
	public KeyAdapter(SearchActivity act ,Context context, DataSource dataSource) {
		super(context, dataSource);
		this.activity = act;
	}

	@Override
	protected final View createItemView() {
		return View.inflate(context, R.layout.seach_key_item, null);
	}

	@Override
	protected final Object createViewHolder(View convertView) {
		KeyViewHolder vh = new KeyViewHolder(this);
		vh.iconView = (TextView) convertView.findViewById(R.id.icon);
		return vh;
	}


	@Override
	protected final void bindViewHolder(Object vho, int position) {
		KeyViewHolder vh = (KeyViewHolder) vho;
		vh.iconView.setText((CharSequence)getItem(position));
		// Each bind creates a new listener that carries the current position, so a recycled cell
		// fills the field with the key it shows now.
		vh.iconView.setOnClickListener(new KeyItemClickListener(this,position));
	}
	
	
}
