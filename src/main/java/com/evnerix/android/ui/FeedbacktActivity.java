package com.evnerix.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnerix.android.R;

public class FeedbacktActivity extends BaseActivity {
	
	static void submitFeedback(FeedbacktActivity activity) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.activity_feedback, null);
		setContentView(view);
		setTitleText(view, getResources().getString(R.string.feedback_title));
		setRightButton(view, 0, null);
		setLeftButton(view, R.drawable.back_selector, new FeedbackCloseListener(this));
		
		TextView title = (TextView)findViewById(R.id.commit);
		title.setOnClickListener(new FeedbackSubmitListener(this));
		
		findViewById(R.id.edit_layout);
		findViewById(R.id.success);
		
	}

	

}
