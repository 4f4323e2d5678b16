/*
 * Display step for the image loader that wraps each loaded bitmap in a RoundedDrawable with the
 * configured corner radius and sets it on the target. Only image-view targets are accepted.
 */
package com.evnerix.android.util;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public final class RoundedBitmapDisplayer implements BitmapDisplayer{

	private int margin = 0;
	private int cornerRadius = 0;

	/**
	 * 构造圆角位图显示器
	 * 
	 * @param cornerRadius 圆角大小
	 */
	public RoundedBitmapDisplayer(int cornerRadius) {
		this(cornerRadius, 0);
	}
	
	/**
	 * 构造圆角位图显示器
	 * 
	 * @param cornerRadius 圆角大小
	 * @param margin 外边距
	 */
	private RoundedBitmapDisplayer(int cornerRadius, int margin) {
		this.cornerRadius = cornerRadius;
		this.margin = 0;
	}

	@Override
	public final void display(Bitmap bitmap, ImageAware aware, LoadedFrom loadedFrom) {
		// Any other ImageAware raises IllegalArgumentException instead of being skipped silently.
		if (!(aware instanceof ImageViewAware)) {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		}
		// A new drawable is built for every bitmap, because each one holds its own shader.
		aware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
	}

}
