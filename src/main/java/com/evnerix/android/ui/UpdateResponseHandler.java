/*
 * Turns a successful update-check response into a fresh UpdateInfo on SettingActivity, then posts
 * UpdateRunnable to the UI thread to show it.
 */
package com.evnerix.android.ui;

import com.evnerix.android.api.ApiCallback;

import org.json.JSONObject;

final class UpdateResponseHandler extends ApiCallback {
	final SettingActivity activity;

	UpdateResponseHandler(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject resp) {
		activity.versionInfo = new UpdateInfo();
		UpdateInfo info = activity.versionInfo;
		// Missing keys become 0 or an empty string through optInt and optString.
		info.code = resp.optInt("code");
		info.name = resp.optString("name");
		info.downloadUrl = resp.optString("download_url");
		// Posting keeps the view work on the UI thread, whichever thread delivered the response.
		activity.runOnUiThread(new UpdateRunnable(this));
	}
}
