// Stand-in for the view pager indicator library's icon indicator (com.viewpagerindicator), under the
// shortened member names the app calls it by.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page of the bound pager's adapter, the current page's dot marked. The pager
 * must have this as its page change listener.
 */
public class IconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

	public IconPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void a(ViewPager pager) {
		removeAllViews();
		int size = (int) (6 * getResources().getDisplayMetrics().density);
		int count = ((b) pager.getAdapter()).getCount();
		for (int i = 0; i < count; i++) {
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			View dot = new View(getContext());
			dot.setBackgroundDrawable(shape);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, params);
		}
		mark(pager.getCurrentItem());
	}

	private void mark(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			View dot = getChildAt(i);
			dot.setSelected(i == position);
			((GradientDrawable) dot.getBackground()).setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		mark(position);
	}
}
