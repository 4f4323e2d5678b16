/*
 * Tests the user center tab end to end, with a fresh server for each run. It covers a Tencent
 * login that survives a remade view and a relaunch and ends in logout, and the login screen
 * closing after a Sina login. It also covers the settings screen's save mode, cache clearing,
 * about links and update download, and sending feedback from the grid shown after login.
 */
package com.evnerix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evnerix.android.DeviceInfo;
import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.auth.UserSession;
import com.evnerix.android.util.PreferenceHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.weibo.sdk.android.component.Authorize;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	private static Activity userCenter(int shown) throws Exception {
		Activity main = TestSupport.launch();
		((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 6, 6);
		// Drawer position 6 opens the user center; the id passed in is the view expected to
		// appear, which tells whether the logged-in or the logged-out state is shown.
		TestSupport.waitUntil(() -> main.findViewById(shown) != null);
		return main;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void tencentLoginRestoreAndLogout() throws Exception {
		Activity main = userCenter(R.id.tecent_login_layout);
		main.findViewById(R.id.tecent_login_layout).performClick();
		// Takes the authorize intent that was started for a result, runs that screen, then returns
		// result code 4 to the main activity so the login completes.
		Intent authorize = shadowOf(main).getNextStartedActivityForResult().intent;
		Robolectric.buildActivity(Authorize.class, authorize).setup();
		shadowOf(main).receiveResult(authorize, 4, null);
		TestSupport.waitUntil(() -> main.findViewById(R.id.username) != null);
		// The shown name carries the test openid, and the gift count starts at 0.
		assertEquals("用户local-test-tencent-openid", text(main, R.id.username));
		assertEquals("0", text(main, R.id.gift_count));
		// After the fragment's view is rebuilt it must still show the same user, so the state
		// cannot live only in the old views.
		TestSupport.remakeView(UserCenterFragment.getInstance());
		assertEquals("用户local-test-tencent-openid", text(main, R.id.username));

		// Clearing the statics and launching again checks that the login is restored from storage.
		TestSupport.setUp();
		Activity again = userCenter(R.id.username);
		assertEquals("用户local-test-tencent-openid", text(again, R.id.username));
		again.findViewById(R.id.logout).performClick();
		// Logout shows the Sina login button at once and posts a sticky logout event shortly
		// after.
		assertNotNull(again.findViewById(R.id.sina_login_layout));
		TestSupport.waitUntil(() -> "action_logout_event".equals(EventBus.getDefault().getStickyEvent(String.class)));

		// After logout, a new launch shows the logged-out view.
		TestSupport.setUp();
		userCenter(R.id.sina_login_layout);
	}

	@Test
	public void loginScreenClosesOnSinaLogin() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.sina_login_layout).performClick();
		// Waits until the login screen finishes itself once the server accepts the Sina login.
		TestSupport.waitUntil(login::isFinishing);
		assertEquals("用户1000000001", UserSession.getNickname());
		assertEquals(login.getString(R.string.login_success_tip), ShadowToast.getTextOfLatestToast());
	}

	private static boolean loadsImage(Activity activity) {
		ImageView view = new ImageView(activity);
		// True when the loader took the URI for the view, false when displayImage returned early.
		ApiCallback.displayImage(activity.getString(R.string.api_server) + "img/a.png", null, view);
		return ImageLoader.getInstance().getLoadingUriForView(view) != null;
	}

	@Test
	public void settings() throws Exception {
		userCenter(R.id.sina_login_layout);
		UserCenterFragment.getInstance().getView().findViewById(R.id.right_btn).performClick();
		Activity settings = TestSupport.next();
		PreferenceHelper preferences = new PreferenceHelper("Settings");
		CheckBox mode = settings.findViewById(R.id.switch_check);
		// Save mode starts on, so images load only when networkType is 1.
		assertTrue(mode.isChecked());
		DeviceInfo.networkType = 0;
		assertFalse(loadsImage(settings));
		DeviceInfo.networkType = 1;
		assertTrue(loadsImage(settings));
		// Turning save mode off stores false under SAVE_MODE, and images then load on mobile too;
		// the unset key checks that defaults come back.
		mode.performClick();
		assertFalse(preferences.getBoolean(settings, "SAVE_MODE", true));
		assertFalse(preferences.getBoolean(settings, "unset", false));
		assertEquals(5L, preferences.getLong(settings, "unset", 5L));
		DeviceInfo.networkType = 0;
		assertTrue(loadsImage(settings));

		File cache = new File(settings.getFilesDir(), "webcache/page.html");
		cache.getParentFile().mkdirs();
		cache.createNewFile();
		// Clearing the cache deletes the whole webcache folder, not only its files.
		settings.findViewById(R.id.clear).performClick();
		assertFalse(cache.getParentFile().exists());
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

		settings.findViewById(R.id.about).performClick();
		Activity about = TestSupport.next();
		// Both links open an http page through ACTION_VIEW.
		for (int id : new int[] {R.id.tencent_web, R.id.sina_web}) {
			about.findViewById(id).performClick();
			Intent link = started();
			assertEquals(Intent.ACTION_VIEW, link.getAction());
			assertEquals("http", link.getData().getScheme());
		}

		TestSupport.waitUntil(() -> settings.findViewById(R.id.tip).getVisibility() == View.VISIBLE);
		// The tip shows once the update check has answered, with version 1.1.
		assertEquals("1.1", text(settings, R.id.version));
		settings.findViewById(R.id.check).performClick();
		ShadowDownloadManager downloads = shadowOf((DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE));
		// The first press queues a download of the 1.1 apk from the server and stores its id and
		// file name.
		DownloadManager.Request request = downloads.getRequest(TestSupport.stored(Long.class));
		assertEquals(settings.getString(R.string.api_server) + "download/app-1.1.apk", shadowOf(request).getUri().toString());
		File apk = new File(settings.getExternalFilesDir(""), TestSupport.stored(String.class));
		// With the file present, a second press opens the installer on it instead of downloading
		// again, so only one request stays queued.
		apk.createNewFile();
		settings.findViewById(R.id.check).performClick();
		Intent install = started();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(1, downloads.getRequestCount());
	}

	@Test
	public void feedback() throws Exception {
		Activity main = userCenter(R.id.sina_login_layout);
		main.findViewById(R.id.sina_login_layout).performClick();
		TestSupport.waitUntil(() -> main.findViewById(R.id.gridview) != null);
		GridView grid = main.findViewById(R.id.gridview);
		// Item 1 of the grid shown after login opens the feedback screen.
		grid.performItemClick(null, 1, grid.getItemIdAtPosition(1));
		Activity feedback = TestSupport.next();
		ViewGroup edit = feedback.findViewById(R.id.edit_layout);
		((TextView) edit.getChildAt(0)).setText("希望加入夜间模式");
		feedback.findViewById(R.id.commit).performClick();
		// On success FeedbackCallback hides the form and shows the success view.
		TestSupport.waitUntil(() -> feedback.findViewById(R.id.success).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, edit.getVisibility());
		// The server's private feedback list shows the text arrived exactly once.
		Field sent = StandInServer.class.getDeclaredField("feedback");
		sent.setAccessible(true);
		assertEquals(Arrays.asList("希望加入夜间模式"), sent.get(TestSupport.server));
	}
}
