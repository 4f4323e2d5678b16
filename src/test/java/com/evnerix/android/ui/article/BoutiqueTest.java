/*
 * Checks the default boutique channel of the main screen against the test server's data: the first
 * page's row count, its five title tabs and three-page carousel, paging down and up, taps on the
 * carousel and on rows, and switching to the second channel. The helper id reads an article row's
 * id. The helper opened pops the next started activity and asserts that it is the article detail
 * screen.
 */
package com.evnerix.android.ui.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.model.Article;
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
		// The first channel page starts with 16 rows, and its first row is article 77.
		assertEquals(16, TestSupport.rows(list));
		assertEquals(5, ((ViewGroup) ((ViewGroup) main.findViewById(R.id.titles)).getChildAt(0)).getChildCount());
		assertEquals(3, ((ViewGroup) TestSupport.find(list, IconPageIndicator.class).getChildAt(0)).getChildCount());
		assertEquals(77, id(list, 0));

		// Pulling up loads more: the row count grows from 16 to 22, and the last row, index 21,
		// holds article 27.
		TestSupport.pull(list, false);
		TestSupport.waitUntil(() -> TestSupport.rows(list) == 22);
		assertEquals(27, id(list, 21));

		// Drops the first two articles from the adapter's source and notifies; the following
		// pull-down refresh must bring the list back to 22 rows headed by articles 77, 75 and 74.
		ArticleList source = (ArticleList) ((ArticleAdapter) ((HeaderViewListAdapter) list.getAdapter())
				.getWrappedAdapter()).source;
		source.articles.subList(0, 2).clear();
		source.notifySuccess();
		TestSupport.pull(list, true);
		TestSupport.waitUntil(() -> TestSupport.rows(list) == 22);
		assertEquals(77, id(list, 0));
		assertEquals(75, id(list, 1));
		assertEquals(74, id(list, 2));

		// The first carousel page must open article 74, while the first row below the headers
		// opens article 77 and passes its title as an extra.
		TestSupport.find(list, ViewPager.class).getChildAt(0).performClick();
		assertTrue(opened().getStringExtra("URL").endsWith("/article/74"));
		int first = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(first), first, 0);
		Intent article = opened();
		assertTrue(article.getStringExtra("URL").endsWith("/article/77"));
		assertEquals("头条", article.getStringExtra("title"));

		((ViewGroup) ((ViewGroup) main.findViewById(R.id.titles)).getChildAt(0)).getChildAt(1).performClick();
		// Tapping the second title tab fills page 1, whose first article is 78.
		TestSupport.waitUntil(() -> TestSupport.find(pages.getChildAt(1), ListView.class) != null);
		assertEquals(78, id(TestSupport.find(pages.getChildAt(1), ListView.class), 0));
	}

	private static int id(ListView list, int row) {
		return ((Article) TestSupport.item(list, row)).articleId;
	}

	private static Intent opened() {
		// getNextStartedActivity removes the intent it returns, so each call checks a different
		// start.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ArticleDetailAtivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
