/*
 * Checks when UserSession.restoreSession succeeds: it needs a stored session plus a live token for
 * the platform that LOGIN_TYPE names, where type 1 uses the Sina preferences and type 2 the
 * Tencent ACCESS_TOKEN.
 */
package com.evnerix.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.evnerix.android.TestSupport;
import com.evnerix.android.util.PreferenceHelper;
import com.tencent.weibo.sdk.android.api.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	private boolean restore() {
		// Clears the flag and session so that each call restores from storage instead of keeping
		// the last result.
		UserSession.initialized = false;
		UserSession.session = "";
		return UserSession.restoreSession(app);
	}

	@Test
	public void restoreSessionNeedsAPlatformTokenAndAStoredSession() {
		assertFalse(restore());
		PreferenceHelper user = new PreferenceHelper("User_Config");
		user.putInt(app, "LOGIN_TYPE", 1);
		user.putString(app, "session", "s1");
		user.putString(app, "nickname", "N");
		user.putInt(app, "user_gift_count", 3);
		SharedPreferences.Editor sina = app.getSharedPreferences("com_weibo_sdk_android", 0).edit();
		long now = System.currentTimeMillis();
		// The expiry is in milliseconds, one minute ahead of now, so the token counts as live;
		// later, now minus 1000 counts as expired.
		sina.putString("access_token", "t1").putString("uid", "u1").putLong("expires_in", now + 60000).commit();
		assertTrue(restore());
		assertEquals("s1", UserSession.getSession());
		assertEquals("N", UserSession.getNickname());
		assertEquals(3, UserSession.getGiftCount());
		// An empty uid alone is enough to refuse the restore.
		sina.putString("uid", "").commit();
		assertFalse(restore());
		sina.putString("uid", "u1").putLong("expires_in", now - 1000).commit();
		assertFalse(restore());

		user.putInt(app, "LOGIN_TYPE", 2);
		// Type 2 ignores the still-live Sina token, so the restore fails until a Tencent token is
		// saved.
		assertFalse(restore());
		Util.saveSharePersistent(app, "ACCESS_TOKEN", "t2");
		assertTrue(restore());
		user.putString(app, "session", "");
		assertFalse(restore());
	}
}
