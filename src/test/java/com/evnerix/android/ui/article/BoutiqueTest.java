package com.evnerix.android.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.model.Article;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.viewpagerindicator.IconPageIndicator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoutiqueTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void channelPagesWithCarouselPagingAndTaps() throws Exception {
		Activity main = TestSupport.launch();
		ViewGroup pages = (ViewGroup) main.findViewById(R.id.content_layout);
		TestSupport.waitUntil(() -> TestSupport.find(pages.getChildAt(0), ListView.class) != null);
		ListView list = TestSupport.find(pages.getChildAt(0), ListView.class);
		assertEquals(17, list.getCount());
		assertEquals(5, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.titles)).getChildAt(0)).getChildCount());
		assertEquals(3, TestSupport.find(list, IconPageIndicator.class).getChildCount());
		assertEquals(77, id(list, 1));

		list.setSelection(list.getCount() - 1);
		TestSupport.waitUntil(() -> list.getCount() == 23);
		assertEquals(27, id(list, 22));

		ArticleList source = (ArticleList) ((ArticleAdapter) ((HeaderViewListAdapter) list.getAdapter())
				.getWrappedAdapter()).source;
		source.articles.subList(0, 2).clear();
		source.notifySuccess();
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		drag(TestSupport.find(pages.getChildAt(0), PullToRefreshListView.class), 100, 300);
		TestSupport.waitUntil(() -> list.getCount() == 23);
		assertEquals(77, id(list, 1));
		assertEquals(75, id(list, 2));
		assertEquals(74, id(list, 3));

		TestSupport.find(list, ViewPager.class).getChildAt(0).performClick();
		assertTrue(opened().getStringExtra("URL").endsWith("/article/74"));
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent article = opened();
		assertTrue(article.getStringExtra("URL").endsWith("/article/77"));
		assertEquals("头条", article.getStringExtra("title"));

		((ViewGroup) ((ViewGroup) main.findViewById(R.id.titles)).getChildAt(0)).getChildAt(1).performClick();
		TestSupport.waitUntil(() -> TestSupport.find(pages.getChildAt(1), ListView.class) != null);
		assertEquals(78, id(TestSupport.find(pages.getChildAt(1), ListView.class), 1));
	}

	private static int id(ListView list, int position) {
		return ((Article) list.getItemAtPosition(position)).articleId;
	}

	private static Intent opened() {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ArticleDetailAtivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
	}
}
