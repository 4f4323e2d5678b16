/*
 * Robolectric test that walks from the main screen's drawer into a zone and across its category
 * tabs. It opens the fourth drawer entry and waits for the zone grid. It checks that the grid
 * holds three zones and reads the second zone's title. It taps that zone and checks the activity
 * it opens: the title, two tabs, and each tab's article list. It ends by pressing the left button
 * and checking that the activity is finishing.
 */
package com.evnerix.android.ui.zones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.model.Article;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZonesTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void zoneOpensCategoryTabsOfArticles() throws Exception {
		Activity main = TestSupport.launch();
		ListView menu = (ListView) main.findViewById(R.id.left_drawer);
		// Position 3 is the fourth drawer entry; ListView.performItemClick runs the list's
		// item-click listener as a tap on that row would.
		menu.performItemClick(menu.getChildAt(3), 3, 0);
		FeatureFragment tab = FeatureFragment.getInstance();
		// The GridView is looked up again only after this wait, so zones is never taken while the
		// fragment's view still lacks one.
		TestSupport.waitUntil(() -> TestSupport.find(tab.getView(), GridView.class) != null);
		GridView zones = TestSupport.find(tab.getView(), GridView.class);
		assertEquals(3, zones.getCount());
		assertEquals("龙城传说专区", ((TextView) zones.getChildAt(1).findViewById(R.id.title)).getText().toString());
		zones.performItemClick(zones.getChildAt(1), 1, 0);

		Activity zone = TestSupport.next();
		ViewGroup pages = (ViewGroup) zone.findViewById(R.id.content_layout);
		TestSupport.waitUntil(() -> TestSupport.find(pages, ListView.class) != null);
		assertEquals("龙城传说专区", ((TextView) zone.findViewById(R.id.title)).getText().toString());
		// The tab views are the children of the first child of titles, so child 1 is the second
		// tab.
		ViewGroup tabs = (ViewGroup) ((ViewGroup) zone.findViewById(R.id.titles)).getChildAt(0);
		assertEquals(2, tabs.getChildCount());
		assertEquals("资讯", ((TextView) tabs.getChildAt(1)).getText().toString());
		// Pages are indexed by tab, so page 0 holds the first tab's list.
		assertArticles(TestSupport.find(pages.getChildAt(0), ListView.class), 12);

		tabs.getChildAt(1).performClick();
		// The second tab's list is waited for only after its tab is clicked.
		TestSupport.waitUntil(() -> TestSupport.find(pages.getChildAt(1), ListView.class) != null);
		assertArticles(TestSupport.find(pages.getChildAt(1), ListView.class), 16);

		zone.findViewById(R.id.left_btn).performClick();
		assertTrue(zone.isFinishing());
	}

	/**
	 * Checks that the list has four rows and that its first item is the article whose id is
	 * newest.
	 */
	private static void assertArticles(ListView list, int newest) {
		assertEquals(4, TestSupport.rows(list));
		assertEquals(newest, ((Article) TestSupport.item(list, 0)).articleId);
	}
}
