/*
 * Feedback screen whose onCreate sets up the title bar and wires the commit button. submitFeedback
 * sends the text from the first child of edit_layout to the API as a JSON "content" field, and
 * FeedbackCallback receives the reply.
 */
package com.evnerix.android.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbacktActivity extends BaseActivity {
	
	static void submitFeedback(FeedbacktActivity activity) {
		ViewGroup editLayout = (ViewGroup) activity.findViewById(R.id.edit_layout);
		// Takes the text as it is, so an empty string is still sent.
		String content = ((TextView) editLayout.getChildAt(0)).getText().toString();
		try {
			JSONObject params = new JSONObject();
			params.put("content", content);
			// 1602 is the request code passed to ApiClient. The JSONException catch covers only
			// params.put, and when it fires no request is made.
			new ApiClient().request((short) 1602, params, new FeedbackCallback(activity));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.activity_feedback, null);
		setContentView(view);
		setTitleText(view, getResources().getString(R.string.feedback_title));
		setRightButton(view, 0, null);
		setLeftButton(view, R.drawable.back_selector, new FeedbackCloseListener(this));
		
		findViewById(R.id.commit).setOnClickListener(new FeedbackSubmitListener(this));
		
	}

	

}
