/*
 * Keeps the gift badge count that a request callback delivers in MainActivity's static field, then
 * posts itself to the UI thread so the drawer list redraws. Failures and error codes leave the
 * count unchanged.
 */
package com.evnerix.android.ui;

import android.widget.BaseAdapter;

import com.evnerix.android.ui.gift.GiftRequestCallback;

final class BadgeCountCallback implements GiftRequestCallback, Runnable {
	
	private MainActivity activity;
	
	BadgeCountCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((BaseAdapter) activity.drawerList.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onFailure() {
		
	}

	@Override
	public void onSuccess(Object object) {
		MainActivity.giftBadgeCount = (Integer)object;
		// notifyDataSetChanged must run on the UI thread, so this callback posts itself and run()
		// does the refresh there.
		activity.runOnUiThread(this);
	}

	@Override
	public void onErrorCode(int errorCode) {
		
	}
	
}
