/*
 * Timer task that moves the header banner pager on by one page, wrapping to the first, and then
 * schedules a new copy of itself five seconds later so the rotation repeats.
 */
package com.evnerix.android.ui.list;

import android.support.v4.view.ViewPager;

import com.evnerix.android.R;

import java.util.TimerTask;

final class AutoScrollTask extends TimerTask {
	ListContentController owner;

	AutoScrollTask(ListContentController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.headerView != null) {
			ViewPager adPager = (ViewPager) owner.headerView
					.findViewById(R.id.content_layout);
			if (adPager != null) {
				int currentItem = adPager.getCurrentItem();
				int count = owner.pagerAdapter.getCount();
				currentItem++;
				// Wraps past the end: with 3 pages and item 2 current, the next item is 3, which
				// resets to 0.
				if (currentItem >= count) {
					currentItem = 0;
				}
				// Timer tasks run on the Timer's own thread, so the page change is posted to the
				// list view's UI thread.
				owner.listView.post(new PageSwitchTask(this, currentItem));
				owner.timer.schedule(new AutoScrollTask(owner), 5000);
			}
		}
	}
}
