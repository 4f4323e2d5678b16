/*
 * Splash screen that, each time it resumes, schedules message 0 to LoadingHandler after 2000 ms.
 * Pausing removes the message, so leaving within two seconds cancels it and coming back restarts
 * the full delay.
 */
package com.evnerix.android.ui;

import android.os.Bundle;
import android.os.Handler;

import com.evnerix.android.R;

public class LoadingActivity extends BaseActivity {
	private Handler handler = new LoadingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
	
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.sendEmptyMessageDelayed(0, 2000L);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeMessages(0);
	}

	
}
