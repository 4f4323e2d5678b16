/*
 * Drawer item click listener that passes the clicked position straight to MainActivity.showTab,
 * ignoring the row view and id.
 */
package com.evnerix.android.ui;

import android.view.View;
import android.widget.AdapterView;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
	
	private MainActivity activity;

	MenuItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		activity.showTab(pos);
	}
	
}
