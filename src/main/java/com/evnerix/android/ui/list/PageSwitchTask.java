/*
 * UI-thread task posted by AutoScrollTask that moves the header banner pager to the page chosen on
 * the timer thread.
 */
package com.evnerix.android.ui.list;

import android.support.v4.view.ViewPager;

import com.evnerix.android.R;

final class PageSwitchTask implements Runnable {
	private AutoScrollTask owner;
	private final int position;

	PageSwitchTask(AutoScrollTask owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void run() {
		((ViewPager) owner.owner.headerView
				.findViewById(R.id.content_layout)).setCurrentItem(position);
	}
}
