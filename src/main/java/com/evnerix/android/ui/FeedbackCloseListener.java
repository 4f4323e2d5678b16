/*
 * Click listener that closes the feedback screen by calling finish on the activity it holds.
 */
package com.evnerix.android.ui;

import android.view.View;

final class FeedbackCloseListener implements View.OnClickListener {
	
	private FeedbacktActivity activity;
	
	FeedbackCloseListener(FeedbacktActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
	
}
