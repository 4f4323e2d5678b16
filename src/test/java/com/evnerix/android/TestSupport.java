package com.evnerix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evnerix.android.auth.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import stubserver.StandInServer;

/** Shared by the tests and the start: a fresh stand-in server, fresh static state, and waiting. */
public final class TestSupport {

	public static StandInServer server;

	/** Starts a fresh stand-in server on the port of R.string.api_server and clears the app's statics. */
	public static StandInServer setUp() throws Exception {
		if (server != null) {
			server.stop();
		}
		server = StandInServer.start(Uri.parse(RuntimeEnvironment.getApplication()
				.getString(R.string.api_server)).getPort());
		for (String fragment : new String[] {"ui.BoutiqueFragment", "ui.fragment.ReviewFragment",
				"ui.SurveyFragment", "ui.zones.FeatureFragment", "ui.gift.GiftFragment", "ui.ForumFragment",
				"ui.UserCenterFragment"}) {
			set(Class.forName("com.evnerix.android." + fragment), "instance", null);
		}
		set(Class.forName("com.evnerix.android.ui.MainActivity"), "giftBadgeCount", 0);
		set(EventBus.class, "defaultInstance", null);
		set(UserSession.class, "initialized", false);
		set(UserSession.class, "loggedIn", false);
		set(UserSession.class, "session", "");
		set(UserSession.class, "loginType", -1);
		return server;
	}

	public static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/** Runs the main looper until the condition holds, while requests finish on their threads. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** Launches the manifest's launcher activity, lets the splash pass and returns the next screen. */
	public static <T extends Activity> T launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(type, launch).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		return next();
	}

	/**
	 * Starts the activity that the app last asked for. The server (whose handler locks itself) answers
	 * once the screen is attached, as the screens post the answers to views that must be attached.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next() throws Exception {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		synchronized (server) {
			return (T) Robolectric.buildActivity(type, intent).setup().get();
		}
	}

	/** Makes the fragment's view again, as detaching and attaching it does. */
	public static void remakeView(Fragment fragment) {
		FragmentManager fragments = fragment.getFragmentManager();
		fragments.beginTransaction().detach(fragment).commit();
		fragments.executePendingTransactions();
		fragments.beginTransaction().attach(fragment).commit();
		fragments.executePendingTransactions();
	}

	/** The one value of that type that the app keeps in its "Settings" preferences. */
	public static <T> T stored(Class<T> type) {
		for (Object value : RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).getAll().values()) {
			if (type.isInstance(value)) {
				return type.cast(value);
			}
		}
		return null;
	}

	/** The rows of the list's own adapter, without the list's header and footer views. */
	public static int rows(ListView list) {
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The item of that row of the list's own adapter. */
	public static Object item(ListView list, int row) {
		return list.getItemAtPosition(list.getHeaderViewsCount() + row);
	}

	/** Drags the pull-to-refresh view of the list down from its first row, or up from its last row. */
	public static void pull(ListView list, boolean down) {
		shadowOf(Looper.getMainLooper()).idle();
		list.setSelection(down ? 0 : list.getCount() - list.getFooterViewsCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		View view = list;
		while (!(view instanceof PullToRefreshBase)) {
			view = (View) view.getParent();
		}
		int dy = down ? 1 : -1;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
		// the drag starts, pulls a little (pull to refresh), then far (release to refresh)
		for (int y : new int[] {50, 60, 400}) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, 200 + dy * y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 200 + dy * 400, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The first shown view of that type under root, depth first. */
	public static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root) && root.isShown()) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
