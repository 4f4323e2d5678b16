/*
 * Drives the launch flow and the main screen. The splash opens MainActivity only after two
 * seconds. The menu button opens a drawer whose gift entry shows a badge until the gift tab is
 * chosen, and drawer items swap the tab fragments. Back must be pressed twice to quit. A fresh
 * server and cleared statics come before each test.
 */
package com.evnerix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.ui.fragment.ReviewFragment;
import com.evnerix.android.ui.gift.GiftFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void splashOpensMainAfterTwoSeconds() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(LoadingActivity.class.getName(), launch.getComponent().getClassName());
		// The first TextView found in the splash window shows the app name.
		LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
		TextView name = TestSupport.find(splash.getWindow().getDecorView(), TextView.class);
		assertEquals(app.getString(R.string.app_name), name.getText().toString());

		// At 1900 ms the splash is still open and nothing has started; 100 ms more reaches the
		// two-second delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuOpensDrawerShowsTabsAndGiftBadge() throws Exception {
		MainActivity main;
		// Holding the server's lock keeps it from answering until the screen is laid out and
		// drawn.
		synchronized (TestSupport.server) {
			main = TestSupport.launch();
			settle(main);
		}
		// The badge count arrives from the server once the lock is released.
		TestSupport.waitUntil(() -> MainActivity.giftBadgeCount != 0);
		main.findViewById(R.id.left_btn).performClick();
		settle(main);
		assertTrue(main.drawerLayout.isDrawerOpen(main.drawerList));
		// Child 4 of the drawer is the gift entry, and the server's count shows on it as 18.
		TextView badge = (TextView) main.drawerList.getChildAt(4).findViewById(R.id.badge);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("18", badge.getText().toString());

		main.drawerList.performItemClick(main.drawerList.getChildAt(1), 1, 0);
		settle(main);
		assertFalse(main.drawerLayout.isDrawerOpen(main.drawerList));
		assertTrue(ReviewFragment.getInstance().isVisible());
		assertFalse(BoutiqueFragment.getInstance().isVisible());

		main.drawerList.performItemClick(main.drawerList.getChildAt(4), 4, 0);
		settle(main);
		assertTrue(GiftFragment.getInstance().isVisible());
		assertFalse(ReviewFragment.getInstance().isVisible());
		// Choosing the gift tab hides its badge.
		assertEquals(View.GONE, main.drawerList.getChildAt(4).findViewById(R.id.badge).getVisibility());
	}

	@Test
	public void backTwiceQuitsOnceWarns() throws Exception {
		MainActivity main = TestSupport.launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and shows the quit tip; the second one finishes the
		// activity.
		assertTrue(main.dispatchKeyEvent(back));
		assertEquals(main.getString(R.string.main_quit_tip), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		assertTrue(main.dispatchKeyEvent(back));
		assertTrue(main.isFinishing());
	}

	/**
	 * Runs the looper and draws the window three times, one second apart, so that posted work and
	 * drawer movement settle before the checks.
	 */
	private static void settle(MainActivity main) {
		View root = main.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			root.draw(canvas);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
