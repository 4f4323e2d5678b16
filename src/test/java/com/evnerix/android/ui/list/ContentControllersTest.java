/*
 * Checks how list and grid tabs behave when loading fails and when answers arrive. failed stops
 * the test server and opens a drawer tab, waiting until its empty view appears. failedTab then
 * retries through that view after TestSupport.setUp runs again. answerRedrawsInItsOwnStep uses
 * stepUntil to run the main looper one task at a time. That lets it check that the view already
 * agrees with the adapter in the very task that changed the data.
 */
package com.evnerix.android.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.ui.SurveyFragment;
import com.evnerix.android.ui.fragment.ReviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ContentControllersTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void listFailureOffersRetry() throws Exception {
		// Drawer position 1 is the review list, which must show 6 rows after the retry.
		View tab = failedTab(1, ReviewFragment.getInstance());
		TestSupport.waitUntil(() -> TestSupport.find(tab, ListView.class) != null);
		assertEquals(6, TestSupport.rows(TestSupport.find(tab, ListView.class)));
	}

	@Test
	public void gridFailureOffersRetry() throws Exception {
		// Drawer position 2 is the survey grid, which must hold 6 items after the retry.
		View tab = failedTab(2, SurveyFragment.getInstance());
		TestSupport.waitUntil(() -> TestSupport.find(tab, GridView.class) != null);
		assertEquals(6, TestSupport.find(tab, GridView.class).getCount());
	}

	@Test
	public void listLoadedOnResumeAfterFailureReplacesRetryView() throws Exception {
		Activity main = failed(1, ReviewFragment.getInstance());
		View tab = ReviewFragment.getInstance().getView();
		// TestSupport.setUp runs again before the pause and resume, and resuming alone must load
		// the list and remove the empty view.
		TestSupport.setUp();
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(main);
		instrumentation.callActivityOnResume(main);
		TestSupport.waitUntil(() -> TestSupport.find(tab, ListView.class) != null);
		assertNull(tab.findViewById(R.id.empty_layout));
	}

	@Test
	public void answerRedrawsInItsOwnStep() throws Exception {
		Activity main = TestSupport.launch();
		View pages = main.findViewById(R.id.content_layout);
		TestSupport.waitUntil(() -> TestSupport.find(pages, ListView.class) != null);
		ListView list = TestSupport.find(pages, ListView.class);
		ListAdapter rows = list.getAdapter();
		int before = rows.getCount();
		// While the pull is issued, the lock on TestSupport.server is held, so any code
		// synchronized on that object waits until the request has started.
		synchronized (TestSupport.server) {
			TestSupport.pull(list, false);
		}
		stepUntil(() -> rows.getCount() > before);
		// stepUntil stops right after the task that grew the adapter, so the list's own count must
		// already match it within that task.
		assertEquals(rows.getCount(), list.getCount());

		ListView menu = (ListView) main.findViewById(R.id.left_drawer);
		synchronized (TestSupport.server) {
			menu.performItemClick(menu.getChildAt(2), 2, 0);
			// The main looper is idled while the lock is still held, so the tab switch's queued
			// tasks run first.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The survey tab's controller sits in a private field, so it is read by reflection.
		Field handler = SurveyFragment.class.getDeclaredField("articleHandler");
		handler.setAccessible(true);
		GridContentController grid = (GridContentController) handler.get(SurveyFragment.getInstance());
		stepUntil(() -> grid.adapter.getCount() > 0);
		// The grid must already be attached to a parent in the same step in which its adapter
		// first gets items.
		assertNotNull(grid.gridView.getParent());
	}

	/** Runs the main looper's due tasks one at a time until the condition holds, and no further. */
	private static void stepUntil(Callable<Boolean> condition) throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// A ten-second limit applies; an idle looper has nothing due yet, so the loop sleeps 10 ms
		// instead of running an empty step.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			if (looper.isIdle()) {
				Thread.sleep(10);
			} else {
				looper.runOneTask();
			}
		}
	}

	/** Opens that tab of the menu while the server is down, until its empty view shows. */
	private static Activity failed(int item, Fragment fragment) throws Exception {
		Activity main = TestSupport.launch();
		TestSupport.server.stop();
		ListView menu = (ListView) main.findViewById(R.id.left_drawer);
		menu.performItemClick(menu.getChildAt(item), item, 0);
		TestSupport.waitUntil(() -> fragment.getView() != null && fragment.getView().findViewById(R.id.empty_layout) != null);
		return main;
	}

	private static View failedTab(int item, Fragment fragment) throws Exception {
		failed(item, fragment);
		TextView empty = (TextView) fragment.getView().findViewById(R.id.empty_layout);
		assertEquals("点击我刷新", empty.getText().toString());
		// setUp runs again before the retry is tapped; the tap must swap the empty view for a
		// progress bar at once.
		TestSupport.setUp();
		((View) empty.getParent()).performClick();
		assertNull(fragment.getView().findViewById(R.id.empty_layout));
		assertNotNull(TestSupport.find(fragment.getView(), ProgressBar.class));
		return fragment.getView();
	}
}
