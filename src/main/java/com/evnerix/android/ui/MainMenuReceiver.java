/*
 * Broadcast receiver that opens MainActivity's navigation drawer, sliding out drawerList, whenever
 * it receives any intent; the intent's contents are not read.
 */
package com.evnerix.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MainMenuReceiver extends BroadcastReceiver {
	
	private MainActivity activity;
	
	MainMenuReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.drawerLayout.openDrawer(activity.drawerList);
	}
	
}
