/*
 * Starts the update download from the settings screen, using the URL from the last update check.
 */
package com.evnerix.android.ui;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
	
	private SettingActivity activity;

	DownloadClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// versionInfo is filled by UpdateResponseHandler, so this click relies on an update
		// response having arrived first.
		SettingActivity.downloadUpdate(activity, activity.versionInfo.downloadUrl);
	}
}
