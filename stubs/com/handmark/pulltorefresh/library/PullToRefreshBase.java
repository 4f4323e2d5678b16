// Stand-in for the pull-to-refresh library's base view (com.handmark.pulltorefresh.library), under the
// shortened member names the app calls it by.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

/**
 * Holds a list or grid. A pull down while it shows its first item calls f() where the mode allows the
 * start; a pull up while it shows its last item, or a scroll that reaches the last item, calls g() or
 * e(). Nothing more is called until o() reports the refresh done.
 */
public abstract class PullToRefreshBase<T extends AbsListView> extends FrameLayout implements
		AbsListView.OnScrollListener {

	public enum Mode {
		BOTH, PULL_FROM_END
	}

	private final T refreshableView;
	private final int touchSlop;
	private Mode mode;
	private i refreshListener;
	private h loadMoreListener;
	private boolean refreshing;
	private boolean lastItemVisible;
	private boolean startReady;
	private boolean endReady;
	private float downY;

	public PullToRefreshBase(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshableView = createRefreshableView(context);
		refreshableView.setOnScrollListener(this);
		addView(refreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context);

	public final void a(Mode mode) {
		this.mode = mode;
	}

	public final void a(i listener) {
		refreshListener = listener;
	}

	public final void a(h listener) {
		loadMoreListener = listener;
	}

	public final void a(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public final T i() {
		return refreshableView;
	}

	public final void o() {
		refreshing = false;
	}

	// Watches the gesture on its way to the inner view, which still scrolls with it.
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			startReady = isAtStart();
			endReady = isAtEnd();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (startReady && dy > touchSlop) {
				startReady = false;
				endReady = false;
				if (mode == Mode.BOTH) {
					pullStart();
				}
			} else if (endReady && dy < -touchSlop) {
				startReady = false;
				endReady = false;
				pullEnd();
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
		if (atEnd && !lastItemVisible) {
			pullEnd();
		}
		lastItemVisible = atEnd;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private boolean isAtStart() {
		T v = refreshableView;
		return v.getChildCount() == 0 || (v.getFirstVisiblePosition() == 0
				&& v.getChildAt(0).getTop() >= v.getPaddingTop());
	}

	private boolean isAtEnd() {
		T v = refreshableView;
		return v.getChildCount() == 0 || (v.getLastVisiblePosition() == v.getCount() - 1
				&& v.getChildAt(v.getChildCount() - 1).getBottom() <= v.getHeight() - v.getPaddingBottom());
	}

	private void pullStart() {
		if (!refreshing && refreshListener != null) {
			refreshing = true;
			refreshListener.f();
		}
	}

	// Both modes allow the end.
	private void pullEnd() {
		if (refreshing) {
			return;
		}
		refreshing = true;
		if (refreshListener != null) {
			refreshListener.g();
		}
		if (loadMoreListener != null) {
			loadMoreListener.e();
		}
	}
}
