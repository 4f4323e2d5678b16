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
		activity.versionInfo = new UpdateInfo(activity, (byte) 0);
		UpdateInfo info = activity.versionInfo;
		resp.optInt("id");
		info.code = resp.optInt("code");
		resp.optInt("id");
		info.name = resp.optString("name");
		resp.optString("description");
		info.downloadUrl = resp.optString("download_url");
		resp.optString("icon");
		resp.optString("release_date");
		activity.runOnUiThread(new UpdateRunnable(this));
	}
}
