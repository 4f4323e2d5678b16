/*
 * Scroller put into a ViewPager so every page change animates for the same fixed time, whatever
 * duration the caller asks for.
 */
package com.evnerix.android.ui.list;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

// Scroller that ignores any requested duration and always scrolls for a fixed time.
public final class FixedDurationScroller extends Scroller {
	/**
	 * Milliseconds used for every scroll; both startScroll overloads pass this value instead of
	 * their own.
	 */
	private int duration = 1000;

	/**
	 * The controller argument is not stored.
	 */
	public FixedDurationScroller(ListContentController controller,
			Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, this.duration);
	}
}
