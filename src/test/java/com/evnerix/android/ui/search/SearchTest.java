/*
 * Tests the search screen. Picking a hot word fills the key field, and the article and gift
 * searches each load a first page and then more. The clear icon empties the field, and an empty
 * key is refused. results taps a search button, then checks the first page's row count and the
 * total after a pull-up. The last check calls WordListCallback directly with an empty answer.
 */
package com.evnerix.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.model.Article;
import com.evnerix.android.model.GiftItem;
import com.evnerix.android.ui.list.DataObserver;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	private static ListView results(Activity search, int button, int first, int all) throws Exception {
		search.findViewById(button).performClick();
		View layout = search.findViewById(R.id.result_layout);
		// Waits for at least first rows and then asserts exactly first, so a bigger first page
		// fails instead of hanging.
		TestSupport.waitUntil(() -> {
			ListView list = TestSupport.find(layout, ListView.class);
			return list != null && TestSupport.rows(list) >= first;
		});
		ListView list = TestSupport.find(layout, ListView.class);
		assertEquals(first, TestSupport.rows(list));
		TestSupport.pull(list, false);
		TestSupport.waitUntil(() -> TestSupport.rows(list) == all);
		return list;
	}

	@Test
	public void search() throws Exception {
		Activity main = TestSupport.launch();
		main.findViewById(R.id.right_btn).performClick();
		Activity search = TestSupport.next();
		GridView grid = search.findViewById(R.id.gridview);
		// The hot-word grid must show eight words before one is tapped.
		TestSupport.waitUntil(() -> grid.getChildCount() == 8);
		EditText key = search.findViewById(R.id.key);
		View clear = search.findViewById(R.id.imageView2);
		// The key field is given focus before the tap, and afterwards the clear icon is checked to
		// be visible.
		shadowOf(search).setCurrentFocus(key);
		grid.getChildAt(0).performClick();
		assertEquals("攻略", key.getText().toString());
		assertEquals(View.VISIBLE, clear.getVisibility());
		// The article search loads 20 rows, then 29 after the pull-up, and the last row's title
		// must contain the word.
		ListView articles = results(search, R.id.button2, 20, 29);
		assertTrue(((Article) TestSupport.item(articles, 28)).title.contains("攻略"));

		clear.performClick();
		assertEquals("", key.getText().toString());
		assertEquals(View.GONE, clear.getVisibility());
		// With the key cleared, the gift search button only shows a toast.
		search.findViewById(R.id.button).performClick();
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

		key.setText("礼包");
		// The gift search loads 20 rows, then 22 after the pull-up.
		ListView gifts = results(search, R.id.button, 20, 22);
		assertTrue(((GiftItem) TestSupport.item(gifts, 21)).name.contains("礼包"));

		// an answer without "list" still tells the observer
		int[] told = {0};
		WordList words = new WordList(null);
		words.setListener(new DataObserver() {
			public void onDataChanged() {
				told[0]++;
			}

			public void onDataEmpty() {
			}
		});
		// An empty JSON object must trigger onDataChanged exactly once.
		new WordListCallback(words).onSuccess(new JSONObject());
		assertEquals(1, told[0]);
	}
}
