/*
 * Handles the answer to a feedback request: on success it hides the activity's edit form and shows
 * its success view, queuing itself as the task through runOnUiThread.
 */
package com.evnerix.android.ui;

import android.view.View;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiCallback;

import org.json.JSONObject;

final class FeedbackCallback extends ApiCallback implements Runnable {

	private FeedbacktActivity activity;

	FeedbackCallback(FeedbacktActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject data) {
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		activity.findViewById(R.id.edit_layout).setVisibility(View.GONE);
		activity.findViewById(R.id.success).setVisibility(View.VISIBLE);
	}

}
