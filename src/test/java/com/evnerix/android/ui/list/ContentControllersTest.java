package com.evnerix.android.ui.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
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

@RunWith(RobolectricTestRunner.class)
public class ContentControllersTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void listFailureOffersRetry() throws Exception {
		View tab = failedTab(1, ReviewFragment.getInstance());
		TestSupport.waitUntil(() -> TestSupport.find(tab, ListView.class) != null);
		assertEquals(6, TestSupport.rows(TestSupport.find(tab, ListView.class)));
	}

	@Test
	public void gridFailureOffersRetry() throws Exception {
		View tab = failedTab(2, SurveyFragment.getInstance());
		TestSupport.waitUntil(() -> TestSupport.find(tab, GridView.class) != null);
		assertEquals(6, TestSupport.find(tab, GridView.class).getCount());
	}

	@Test
	public void listLoadedOnResumeAfterFailureReplacesRetryView() throws Exception {
		Activity main = failed(1, ReviewFragment.getInstance());
		View tab = ReviewFragment.getInstance().getView();
		TestSupport.setUp();
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(main);
		instrumentation.callActivityOnResume(main);
		TestSupport.waitUntil(() -> TestSupport.find(tab, ListView.class) != null);
		assertNull(tab.findViewById(R.id.empty_layout));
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
		TestSupport.setUp();
		((View) empty.getParent()).performClick();
		assertNull(fragment.getView().findViewById(R.id.empty_layout));
		assertNotNull(TestSupport.find(fragment.getView(), ProgressBar.class));
		return fragment.getView();
	}
}
