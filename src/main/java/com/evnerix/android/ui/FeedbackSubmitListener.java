/*
 * Click listener that forwards a click to the static FeedbacktActivity.submitFeedback, passing the
 * activity it was built with.
 */
package com.evnerix.android.ui;

import android.view.View;

final class FeedbackSubmitListener implements View.OnClickListener {
	
	private FeedbacktActivity activity;

	FeedbackSubmitListener(FeedbacktActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		FeedbacktActivity.submitFeedback(activity);
	}
	
}
