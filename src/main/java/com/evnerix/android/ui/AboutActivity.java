/*
 * Shows the about screen with BaseActivity's shared title bar, a back button and no right button.
 * It also makes two text views tappable, each with its own click listener.
 */
package com.evnerix.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnerix.android.R;

public class AboutActivity extends BaseActivity{
	
	/**
	 * Hands the URL to any activity that handles ACTION_VIEW; with no handler installed,
	 * startActivity throws ActivityNotFoundException.
	 */
	static void openUrl(AboutActivity activity, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.activity_about, null);
		setContentView(view);
		setTitleText(view, "关于");
		// Resource id 0 hides the right button, by the rule in BaseActivity.setRightButton.
		setRightButton(view, 0, null);
		setLeftButton(view, R.drawable.back_selector, new AboutBackListener(this));
		
		TextView tencentWeb = (TextView)findViewById(R.id.tencent_web);
		tencentWeb.setText("http://t.example/studio");
		tencentWeb.setOnClickListener(new TencentWeiboClickListener(this));
		
		TextView sinaWeb = (TextView)findViewById(R.id.sina_web);
		sinaWeb.setText("http://weibo.example/u/studio");
		sinaWeb.setOnClickListener(new SinaWeiboClickListener(this));

	}
}
