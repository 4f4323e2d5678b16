/*
 * Tests the gift tab and its parts: list contents, refresh and load-more, the detail screen's
 * times, re-registration with the event bus after the view is remade, stock percentages, and how
 * the data source merges pages. The other gift tests reuse the static helpers openGiftTab, list,
 * row and text. giftTab changes the default time zone, so the original zone is saved when the test
 * object is made and restored after each test.
 */
package com.evnerix.android.ui.gift;

import static com.evnerix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.model.GiftItem;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GiftTabTest {

	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	static ListView openGiftTab() throws Exception {
		// Drawer position 4 opens the gift tab, which counts as ready once it shows 16 rows.
		ListView drawer = TestSupport.launch().findViewById(R.id.left_drawer);
		drawer.performItemClick(null, 4, 4);
		waitUntil(() -> list() != null && TestSupport.rows(list()) == 16);
		return list();
	}

	static ListView list() {
		return TestSupport.find(GiftFragment.getInstance().getView(), ListView.class);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static View row(ListView list, int row) {
		// Builds a fresh row view from the adapter, skipping the list's headers, instead of
		// reading a child already on screen.
		return list.getAdapter().getView(list.getHeaderViewsCount() + row, null, list);
	}

	@Test
	public void giftTab() throws Exception {
		// a zone where now, and so each gift's times (now plus whole days), falls at about 15:30
		TimeZone.setDefault(new SimpleTimeZone((int) (55800000L - System.currentTimeMillis() % 86400000L), "15:30"));
		ListView list = openGiftTab();
		View first = row(list, 0);
		assertEquals("88%", text(first, R.id.stock_percent));
		assertEquals("礼包", text(first, R.id.status_text));
		assertEquals(View.GONE, first.findViewById(R.id.over).getVisibility());

		boolean[] redrawn = {false};
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				redrawn[0] = true;
			}
		});
		// A pull-down refresh must redraw the list and still keep 16 rows; pulling up then adds
		// six more, the last being gift 1, and row 19 shows its over marker.
		TestSupport.pull(list, true);
		waitUntil(() -> redrawn[0]);
		assertEquals(16, TestSupport.rows(list));

		TestSupport.pull(list, false);
		waitUntil(() -> TestSupport.rows(list) == 22);
		assertEquals(1, ((GiftItem) TestSupport.item(list, 21)).giftId);
		assertEquals(View.VISIBLE, row(list, 19).findViewById(R.id.over).getVisibility());

		list.performItemClick(first, list.getHeaderViewsCount(), 0);
		GiftDetialActivity detail = TestSupport.next();
		waitUntil(() -> detail.gift != null);
		assertEquals("《龙城传说》特权礼包", text(detail.getWindow().getDecorView(), R.id.game_name));
		// With the zone set above, the start time must fall in the 15 o'clock hour.
		assertTrue(text(detail.getWindow().getDecorView(), R.id.start).matches("开始：\\d{4}年\\d\\d月\\d\\d日15:\\d\\d"));

		// the gift tab's view made again (detach and attach) subscribes again without a second register
		TestSupport.remakeView(GiftFragment.getInstance());
		waitUntil(() -> list() != null && TestSupport.rows(list()) == 16);
		assertTrue(EventBus.getDefault().isRegistered(GiftFragment.getInstance()));
	}

	@Test
	public void stockPercentTruncatesAndZeroStockShowsZero() throws Exception {
		GiftDataSource source = new GiftDataSource();
		// Each pair is stock and bought count. The expected text is the remaining share,
		// truncated: 150 of 200 left shows 75%, and 199 of 200 (99.5) shows 99%. Zero stock shows
		// 0%.
		int[][] stockBought = {{0, 0}, {0, 3}, {200, 50}, {200, 1}};
		for (int[] sb : stockBought) {
			GiftItem gift = new GiftItem();
			gift.stock = sb[0];
			gift.buyCount = sb[1];
			source.gifts.add(gift);
		}
		GiftListAdapter adapter = new GiftListAdapter(TestSupport.launch(), source);
		String[] shown = {"0%", "0%", "75%", "99%"};
		for (int i = 0; i < shown.length; i++) {
			assertEquals(shown[i], text(adapter.getView(i, null, null), R.id.stock_percent));
		}
	}

	@Test
	public void refreshPrependsNewerAndLoadMoreAppendsOlder() throws Exception {
		GiftDataSource source = new GiftDataSource();
		// Starting from one held gift with id 10, refresh must add twelve newer gifts before it
		// (13 in all) and load-more nine older ones after it (22), leaving ids 22 down to 1 in
		// order.
		GiftItem held = new GiftItem();
		held.giftId = 10;
		source.gifts.add(held);
		source.onRefresh();
		waitUntil(() -> source.getCount() == 13);
		source.onLoadMore();
		waitUntil(() -> source.getCount() == 22);
		for (int i = 0; i < 22; i++) {
			assertEquals(22 - i, ((GiftItem) source.getItem(i)).giftId);
		}
	}
}
