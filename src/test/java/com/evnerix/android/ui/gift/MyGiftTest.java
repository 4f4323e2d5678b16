/*
 * Tests the signed-in user's gift list. The user center's panel opens it, and claims made through
 * GiftSteps fill it newest first. Rows can be copied, and deleted after confirmation, and an
 * expired session closes the list. signIn opens the login screen and completes it, while panel
 * finds the user center's grid. Both are static so that the steps can run again partway through a
 * test.
 */
package com.evnerix.android.ui.gift;

import static com.evnerix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.auth.UserSession;
import com.evnerix.android.ui.UserCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyGiftTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	static void signIn() throws Exception {
		UserSession.openLoginScreen(RuntimeEnvironment.getApplication());
		GiftSteps.login();
	}

	static GridView panel() {
		return TestSupport.find(UserCenterFragment.getInstance().getView(), GridView.class);
	}

	@Test
	public void myGifts() throws Exception {
		Activity main = TestSupport.launch();
		signIn();
		((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 6, 6);
		waitUntil(() -> panel() != null);
		// With no gifts claimed, the first panel item only shows a toast and does not open the
		// list.
		panel().performItemClick(null, 0, 0);
		assertEquals("还未领取礼包，赶快去领取吧！", ShadowToast.getTextOfLatestToast());

		String first = GiftSteps.claim(GiftSteps.openDialog(GiftSteps.detail(22)));
		String second = GiftSteps.claim(GiftSteps.openDialog(GiftSteps.detail(21)));
		signIn();
		waitUntil(() -> GiftTabTest.text(UserCenterFragment.getInstance().getView(), R.id.gift_count).equals("2"));
		panel().performItemClick(null, 0, 0);
		MyGiftActivity mine = TestSupport.next();
		View root = mine.getWindow().getDecorView();
		waitUntil(() -> TestSupport.find(root, ListView.class) != null
				&& TestSupport.rows(TestSupport.find(root, ListView.class)) == 2);
		ListView list = TestSupport.find(root, ListView.class);
		View row = GiftTabTest.row(list, 0);
		// Row 0 holds the gift claimed second, so the list shows the newest claim first.
		assertEquals(second, GiftTabTest.text(row, R.id.codes_content));
		row.findViewById(R.id.copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(second, clipboard.getText().toString());

		row.findViewById(R.id.delete).performClick();
		// Deleting asks through a dialog; confirming it leaves only the first claim.
		ShadowDialog.getLatestDialog().findViewById(R.id.comfirm).performClick();
		waitUntil(() -> TestSupport.rows(list) == 1);
		assertEquals(first, GiftTabTest.text(GiftTabTest.row(list, 0), R.id.codes_content));

		// The session field is set by reflection to expired; opening the gift list must then make
		// it finish itself and clear the stored session.
		TestSupport.set(UserSession.class, "session", "expired");
		panel().performItemClick(null, 0, 0);
		MyGiftActivity expired = TestSupport.next();
		waitUntil(expired::isFinishing);
		assertEquals("", UserSession.getSession());
	}

	@Test
	public void deleteAsksFirst() throws Exception {
		int[] confirmed = {0};
		// The callback counts confirmations: cancel must close the dialog without calling it, and
		// confirm must close it and call it once; the name X goes into the prompt.
		DeleteConfirmDialog dialog = new DeleteConfirmDialog(TestSupport.launch(),
				new DeleteConfirmCallback(null) {
					public void onConfirmed() {
						confirmed[0]++;
					}
				}, "X");
		dialog.show();
		assertEquals("亲，确定删除X礼包吗？", GiftTabTest.text(dialog.getWindow().getDecorView(), R.id.textView1));
		dialog.findViewById(R.id.cancel).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(0, confirmed[0]);
		dialog.show();
		dialog.findViewById(R.id.comfirm).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, confirmed[0]);
	}
}
