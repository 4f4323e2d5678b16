/*
 * When clicked, clears the image loader's disc cache, then the activity's web cache, then shows a
 * long confirmation toast.
 */
package com.evnerix.android.ui;

import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

final class ClearCacheListener implements View.OnClickListener {
	
	private SettingActivity activity;

	ClearCacheListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Only the disc cache is cleared here; images that ImageLoader holds in memory are
		// untouched.
		ImageLoader.getInstance().clearDiscCache();
		activity.clearWebCache();
		Toast.makeText(view.getContext(), "清除缓存成功", Toast.LENGTH_LONG).show();
	}
}
