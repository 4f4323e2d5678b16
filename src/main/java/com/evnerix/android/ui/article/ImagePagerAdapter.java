/*
 * Feeds the banner carousel. The page count is the size of ArticleList's banner list. Each page is
 * an ImageView made on first use and given a placeholder, a click handler for its banner, and the
 * banner thumbnail loaded with memory and disk caching. Created pages are kept in the views array
 * by position and reused when the pager asks for them again. notifyDataSetChanged sizes that array
 * to the banner count, so it must run after banners arrive and before pages are requested.
 */
package com.evnerix.android.ui.article;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.Banner;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.viewpagerindicator.IconPagerAdapter;

public final class ImagePagerAdapter extends PagerAdapter implements IconPagerAdapter {

	/**
	 * One slot per banner. The array is rebuilt empty whenever the banner count changes.
	 */
	private View[] views;
	private ArticleList dataSource;
	private DisplayImageOptions options;
	private final Context context;
	public ImagePagerAdapter(Context context, 
			ArticleList dataSource){
		this.dataSource = dataSource;
		this.context = context;
        options = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisc(true)
        .considerExifParams(true)
        .build();
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public final int getCount() {
		return dataSource.getBanners().size();
	}

	@Override
	public final int getIconResId(int index) {
		return R.drawable.ad_dot_selector;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		Banner banner = (Banner) dataSource.getBanners().get(position);
		
		View view = null;
		if (views == null) {
			return null;
		} else {
			view = views[position];
		}
		if (null == view) {
			ImageView imageview = new ImageView(context);
			imageview.setScaleType(ImageView.ScaleType.FIT_XY);
			imageview.setImageResource(R.drawable.ad_bg);
			imageview.setBackgroundColor(context.getResources().getColor(R.color.image_gray_bg));
			imageview.setOnClickListener(new ImageClickListener(this, banner));
			ApiCallback.displayImage(banner.thumb, options, imageview);
			view = imageview;
			views[position] = view;
		}
		container.addView(view);
		return view;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Pages are the views themselves, so an identity comparison is enough.
		return object == view;
	}

	@Override
	public final void notifyDataSetChanged() {
		int size = dataSource.getBanners().size();
		// With zero banners, the existing array is kept as it is.
		if (size != 0) {
			if (views == null || views.length != size) {
				views = new View[size];
			}
		}
		super.notifyDataSetChanged();
	}
}
