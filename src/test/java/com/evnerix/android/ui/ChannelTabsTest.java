/*
 * Opens two drawer tabs of the main screen and checks their lists against the server's articles.
 * Item 1 shows ReviewFragment's list and item 2 SurveyFragment's grid. Tapping an entry starts
 * ArticleDetailAtivity with that article's URL and the tab's title.
 */
package com.evnerix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.evnerix.android.TestSupport;
import com.evnerix.android.model.Article;
import com.evnerix.android.ui.article.ArticleDetailAtivity;
import com.evnerix.android.ui.fragment.ReviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelTabsTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void reviewListsChannelSixAndOpensDetail() throws Exception {
		ListView list = open(1, ListView.class, ReviewFragment.getInstance());
		// Counts six rows of the adapter itself, not counting header and footer views, with
		// article 70 first.
		assertEquals(6, TestSupport.rows(list));
		assertEquals(70, ((Article) TestSupport.item(list, 0)).articleId);
		// The third row sits after the header views, so its position is offset by their count; it
		// opens article 56.
		int third = list.getHeaderViewsCount() + 2;
		list.performItemClick(list.getChildAt(third), third, 0);
		assertOpened("/article/56", "评测");
	}

	@Test
	public void surveyGridsChannelSevenAndOpensDetail() throws Exception {
		GridView grid = open(2, GridView.class, SurveyFragment.getInstance());
		assertEquals(6, grid.getCount());
		assertEquals(76, ((Article) grid.getItemAtPosition(0)).articleId);
		// The first two cells have equal tops, which means they share a row and the grid has more
		// than one column.
		assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		assertOpened("/article/72", "专题");
	}

	private static <T extends AbsListView> T open(int item, Class<T> type, TitleBarFragment tab) throws Exception {
		MainActivity main = TestSupport.launch();
		main.drawerList.performItemClick(main.drawerList.getChildAt(item), item, 0);
		// Waits for the fragment's own view to hold a non-empty list, since the data arrives from
		// the server after launch.
		TestSupport.waitUntil(() -> {
			T list = TestSupport.find(tab.getView(), type);
			return list != null && list.getCount() > 0;
		});
		return TestSupport.find(tab.getView(), type);
	}

	private static void assertOpened(String url, String title) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ArticleDetailAtivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getStringExtra("URL").endsWith(url));
		assertEquals(title, intent.getStringExtra("title"));
	}
}
