/*
 * Runs on the UI thread and passes the activity's versionInfo to showUpdateInfo, reading the field
 * when it runs rather than when it was posted.
 */
package com.evnerix.android.ui;

final class UpdateRunnable implements Runnable {
	private UpdateResponseHandler owner;

	UpdateRunnable(UpdateResponseHandler responseHandler) {
		this.owner = responseHandler;
	}

	@Override
	public final void run() {
		SettingActivity.showUpdateInfo(owner.activity, owner.activity.versionInfo);
	}
}
