/*
 * Click handler held by SettingActivity that opens AboutActivity, using the clicked view's context
 * for the intent and starting it through the stored activity.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.view.View;

final class AboutClickListener implements View.OnClickListener {
	
	private SettingActivity activity;

	AboutClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity(new Intent(view.getContext(), AboutActivity.class));
	}
}
