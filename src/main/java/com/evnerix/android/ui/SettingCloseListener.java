/*
 * Click listener that closes the settings screen by finishing the activity it holds.
 */
package com.evnerix.android.ui;

import android.view.View;

final class SettingCloseListener implements View.OnClickListener {
	
	private SettingActivity activity;
	
	SettingCloseListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
