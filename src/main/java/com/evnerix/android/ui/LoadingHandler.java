/*
 * Handler that, on any message, starts MainActivity and finishes the loading activity so it leaves
 * the back stack; message content is ignored.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class LoadingHandler extends Handler {
	
	private LoadingActivity activity;
	
	LoadingHandler(LoadingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
	
}
