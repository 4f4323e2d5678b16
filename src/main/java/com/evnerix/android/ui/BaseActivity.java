/*
 * Base activity that gives subclasses static helpers for a shared title bar and reports every
 * pause and resume to AnalyticsAgent. The title bar is a title text view plus left and right image
 * buttons, found by id inside a given root view. Subclasses call the helpers on a layout that
 * contains these ids.
 */
package com.evnerix.android.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.evnerix.android.R;

public class BaseActivity extends Activity {
	
	
    /**
     * Searches the passed view rather than the window, so it works on any inflated root.
     */
    public static void setTitleText(View view, String text){
    	TextView title = (TextView) view.findViewById(R.id.title);
    	title.setText(text);
    }
    
	/**
	 * An id of 0 makes the button INVISIBLE, keeping its layout space, and ignores the listener;
	 * any other id sets that image and the listener.
	 */
	protected static void setLeftButton(View view, int id, View.OnClickListener listener) {
		ImageView img = (ImageView)view.findViewById(R.id.left_btn);
		if(id == 0){
			img.setVisibility(View.INVISIBLE);
		}else{
			img.setImageResource(id);
			img.setOnClickListener(listener);
		}
	}
	/**
	 * Same rule as setLeftButton, applied to right_btn.
	 */
	protected static void setRightButton(View view, int id, View.OnClickListener listener) {
		ImageView img = (ImageView)view.findViewById(R.id.right_btn);
		if(id == 0){
			img.setVisibility(View.INVISIBLE);
		}else{
			img.setImageResource(id);
			img.setOnClickListener(listener);
		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume so the agent sees each visible period of every subclass.
		AnalyticsAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}
}
