/*
 * Exercises the app's broadcast handling. A refused session opens the login screen and wipes the
 * saved session. Connectivity changes update DeviceInfo.networkType, with a toast when no network
 * is up. Completed downloads are either dropped or handed to the package installer. Each broadcast
 * is sent, the main looper is run, and the next started activity is read back.
 */
package com.evnerix.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.evnerix.android.DeviceInfo;
import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.auth.UserSession;
import com.evnerix.android.ui.LoginActivity;
import com.evnerix.android.ui.SettingActivity;
import com.evnerix.android.util.PreferenceHelper;
import com.tencent.weibo.sdk.android.api.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CommonReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	/**
	 * Returns null when the broadcast started no activity, which the failed-download case checks.
	 */
	private Intent send(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void sessionRefusedOpensLogin() throws Exception {
		PreferenceHelper user = new PreferenceHelper("User_Config");
		user.putInt(app, "LOGIN_TYPE", 2);
		user.putString(app, "session", "s1");
		Util.saveSharePersistent(app, "ACCESS_TOKEN", "t1");
		// A Tencent login (type 2) with a session and a token restores, so there is a session for
		// the refusal to clear.
		assertTrue(UserSession.restoreSession(app));
		// Code 10003 broadcasts the login action, and idling the looper lets the receiver handle
		// it.
		new ApiCallback().onErrorCode(10003);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Besides opening LoginActivity, the receiver clears the in-memory session, the Tencent
		// token and the stored session key.
		assertEquals("", UserSession.getSession());
		assertEquals("", Util.getSharePersistent(app, "ACCESS_TOKEN"));
		assertEquals(null, user.getString(app, "session"));
	}

	@Test
	public void connectivityChange() {
		ShadowConnectivityManager manager = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		// No active network gives the one toast that the final count expects.
		manager.setActiveNetworkInfo(null);
		send(change);
		assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
		for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
			manager.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
					true, NetworkInfo.State.CONNECTED));
			send(change);
			// Wi-Fi sets 1 and mobile sets 0, and neither shows a toast.
			assertEquals(type == ConnectivityManager.TYPE_WIFI ? 1 : 0, DeviceInfo.networkType);
		}
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void downloadComplete() throws Exception {
		Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Waits until the screen shows its tip, as the settings test does, before the check button
		// is pressed.
		TestSupport.waitUntil(() -> settings.findViewById(R.id.tip).getVisibility() == View.VISIBLE);
		DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
		// The shadow numbers downloads from 0, which the app takes for none.
		manager.enqueue(new DownloadManager.Request(Uri.parse("http://localhost/other")));
		ShadowDownloadManager downloads = shadowOf(manager);
		for (int status : new int[] {DownloadManager.STATUS_FAILED, DownloadManager.STATUS_SUCCESSFUL}) {
			settings.findViewById(R.id.check).performClick();
			// The new download's id is the one Long that the app keeps in its Settings
			// preferences.
			long id = TestSupport.stored(Long.class);
			shadowOf(downloads.getRequest(id)).setStatus(status);
			Intent install = send(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
					.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
			// A failed download is removed from the manager, the stored id is reset to 0, and no
			// installer is started.
			if (status == DownloadManager.STATUS_FAILED) {
				assertEquals(null, downloads.getRequest(id));
				assertEquals(Long.valueOf(0), TestSupport.stored(Long.class));
				assertEquals(null, install);
			} else {
				// A successful download opens the installer on the file named by the String stored
				// in Settings, inside the external files folder.
				assertEquals(Uri.fromFile(new File(app.getExternalFilesDir(""), TestSupport.stored(String.class))), install.getData());
				assertEquals("application/vnd.android.package-archive", install.getType());
			}
		}
	}
}
