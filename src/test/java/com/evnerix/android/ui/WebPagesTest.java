/*
 * Drives the app under Robolectric to check its two web-view screens: the forum tab opened from
 * the drawer and the article detail screen opened from the first list row. Each of the three
 * private helpers calls the shown WebView's own WebViewClient.shouldOverrideUrlLoading. They then
 * read the shadow's last loaded URL or the application's next started activity. So each test first
 * waits for the web view to exist and then runs the helpers against it.
 */
package com.evnerix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.model.Article;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	/**
	 * Passes only when the client claims the URL and also loads it in the same view, so that the
	 * shadow's last loaded URL becomes that URL.
	 */
	private static void assertStays(WebView web, String url) {
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
	}

	private static void assertBrowsed(WebView web, String url) {
		// The loaded URL is recorded before the call so the last check can show that sending a
		// link to an outside ACTION_VIEW activity leaves the web view's page unchanged;
		// getNextStartedActivity pops that intent, so each call uses up one started activity.
		String shown = shadowOf(web).getLastLoadedUrl();
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
		assertEquals(shown, shadowOf(web).getLastLoadedUrl());
	}

	private static void assertUnhandledSchemeIgnored(WebView web) {
		// With activity checking on, Robolectric throws ActivityNotFoundException when no activity
		// resolves an intent, so this passes only if the client copes with a scheme nothing
		// answers, lets no exception escape and still returns true.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "nohandler:page"));
	}

	@Test
	public void forumTab() throws Exception {
		Activity main = TestSupport.launch();
		((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 5, 5);
		View frame = main.findViewById(R.id.content_frame);
		// Drawer position 5 opens the forum tab; its web view is built after the click, so the
		// test waits for it before reading its client.
		TestSupport.waitUntil(() -> TestSupport.find(frame, WebView.class) != null);
		WebView web = TestSupport.find(frame, WebView.class);
		assertEquals("http://bbs.forum-site.example/forum.php?from=app", shadowOf(web).getLastLoadedUrl());
		assertStays(web, "http://bbs.forum-site.example/thread-7-1.html");
		assertBrowsed(web, "http://www.example.com/news");
		assertUnhandledSchemeIgnored(web);
	}

	@Test
	public void articleDetail() throws Exception {
		Activity main = TestSupport.launch();
		View frame = main.findViewById(R.id.content_frame);
		// Waits for at least one row beyond the headers, since the row clicked below sits at the
		// position equal to the header count.
		TestSupport.waitUntil(() -> {
			ListView list = TestSupport.find(frame, ListView.class);
			return list != null && list.getChildCount() > list.getHeaderViewsCount();
		});
		ListView list = TestSupport.find(frame, ListView.class);
		int pos = list.getHeaderViewsCount();
		list.performItemClick(list.getChildAt(pos), pos, 0);
		Activity detail = TestSupport.next();
		WebView web = detail.findViewById(R.id.webview);
		assertEquals(((Article) list.getItemAtPosition(pos)).url, shadowOf(web).getLastLoadedUrl());

		ProgressBar bar = detail.findViewById(R.id.progressBar1);
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Drives the chrome and page callbacks directly: progress 60 must reach the bar, a
		// finished page hides the bar and a new page start shows it again.
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
		assertEquals(60, bar.getProgress());
		client.onPageFinished(web, "");
		assertEquals(View.GONE, bar.getVisibility());
		client.onPageStarted(web, "", null);
		assertEquals(View.VISIBLE, bar.getVisibility());

		assertBrowsed(web, "http://www.example.com/news");
		assertUnhandledSchemeIgnored(web);
		// The left button is expected to finish the detail screen.
		detail.findViewById(R.id.left_btn).performClick();
		assertTrue(detail.isFinishing());
	}
}
