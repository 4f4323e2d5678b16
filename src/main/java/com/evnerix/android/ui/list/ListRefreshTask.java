/*
 * Applies new data to the list controller. While the list is not yet in the container, it builds
 * the banner header if a pager adapter has pages, binds the adapter, and then shows either the
 * list or an empty view that does nothing on click. Every call ends the refresh animation and
 * notifies both adapters so rows and banner pages redraw.
 */
package com.evnerix.android.ui.list;

import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evnerix.android.R;
import com.viewpagerindicator.IconPageIndicator;

import java.lang.reflect.Field;

final class ListRefreshTask implements Runnable {
	private ListContentController owner;

	ListRefreshTask(ListContentController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Setup runs only while the list is not in the container; once it is attached, later calls
		// skip straight to the notifications.
		if (owner.listView == null || owner.listView.getParent() == null) {
			if (owner.headerView == null && owner.pagerAdapter != null
					&& owner.pagerAdapter.getCount() > 0) {
				owner.headerView = View.inflate(owner.context,
						R.layout.ad_head_layout, null);
				ViewPager adPager = (ViewPager) owner.headerView
						.findViewById(R.id.content_layout);
				// Swap the pager's private scroller for one with a fixed page transition time
				try {
					Field mScroller;
					// Reflection on the pager's private field; if the field is missing or cannot
					// be set, the empty catch keeps the default scroller and paging works at
					// normal speed.
					mScroller = ViewPager.class.getDeclaredField("mScroller");
					mScroller.setAccessible(true);
					FixedDurationScroller scroller = new FixedDurationScroller(
							this.owner, adPager.getContext(),
							new AccelerateInterpolator());
					mScroller.set(adPager, scroller);
				} catch (NoSuchFieldException | IllegalArgumentException
						| IllegalAccessException e) {
				}
				IconPageIndicator indicator = (IconPageIndicator) owner.headerView
						.findViewById(R.id.titles);
				adPager.setOnPageChangeListener(indicator);
				adPager.setAdapter(owner.pagerAdapter);
				indicator.setViewPager(adPager);
				DisplayMetrics dm = owner.context.getResources()
						.getDisplayMetrics();
				// Header height is 60% of screen width: a 1080-pixel-wide screen gives a 1080 by
				// 648 banner.
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(dm.widthPixels,
						(int) (dm.widthPixels * 0.6));
				owner.headerView.setLayoutParams(params);
				// The header is added before setAdapter below, which older ListView versions
				// require.
				owner.listView.getRefreshableView().addHeaderView(
						owner.headerView);
				owner.scheduleAutoScroll();
			}
			// Remove the waiting view, or the retry view that ListEmptyTask may have shown.
			owner.container.removeAllViews();
			owner.listView.setAdapter(owner.adapter);
			// An empty adapter gets the empty view with no click listener, unlike the retry view
			// from ListEmptyTask.
			if (owner.listView.getRefreshableView().getAdapter().isEmpty()) {
				owner.listView.onRefreshComplete();
				owner.container.removeAllViews();
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				owner.container.addView(owner.emptyView, params);
				owner.emptyView.setOnClickListener(null);
				((TextView) owner.emptyView.findViewById(R.id.empty_layout))
						.setText("没有您要找的数据");
			} else {
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				owner.container.addView(owner.listView, params);
			}
		}
		owner.listView.onRefreshComplete();
		if (owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
		}
		if (owner.pagerAdapter != null) {
			owner.pagerAdapter.notifyDataSetChanged();
		}
	}
}
