/*
 * Runs on the UI thread once check info arrives. It stores the info as the dialog's giftInfo,
 * which lets the fetch button send its request, loads the verification image from info.value, and
 * swaps the spinner for the content.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.evnerix.android.model.KeyValue;

final class ShowCheckInfoRunnable implements Runnable 
{
	private CheckInfoCallback callback;
	private final KeyValue info;

	ShowCheckInfoRunnable(CheckInfoCallback callback, KeyValue info) 
	{
		this.callback = callback;
		this.info = info;
	}

	@Override
	public final void run() 
	{
		callback.dialog.giftInfo = this.info;
		// Memory and disk caching are off, so each load fetches the image again instead of showing
		// a cached one for the same URL; this includes a reload from PicClickListener.
		DisplayImageOptions displayImageOptions=new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false).build();
		ImageLoader.getInstance().displayImage(info.value, callback.dialog.picView,displayImageOptions);
		callback.dialog.progressBar.setVisibility(View.GONE);
		callback.dialog.contentView.setVisibility(View.VISIBLE);
	}
}
