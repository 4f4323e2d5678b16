/*
 * Covers claiming a gift through the detail screen and its check dialog, and how the dialog
 * reports each refusal. claimGift walks the whole flow from the gift tab and signs in through
 * GiftSteps, then checks the clipboard and the row status. statusCodes builds the detail screen
 * and dialogs directly for one gift and then a set of others. It reads each outcome from the
 * dialog's error text or from the latest toast.
 */
package com.evnerix.android.ui.gift;

import static com.evnerix.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.DataSetObserver;
import android.widget.ListView;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftClaimTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.setUp();
	}

	@Test
	public void claimGift() throws Exception {
		ListView list = GiftTabTest.openGiftTab();
		list.performItemClick(GiftTabTest.row(list, 0), list.getHeaderViewsCount(), 0);
		GiftDetialActivity detail = TestSupport.next();
		waitUntil(() -> detail.fetchButton != null && detail.fetchButton.isShown());
		// Fetching while signed out leads to the login screen, which GiftSteps.login then
		// completes.
		detail.fetchButton.performClick();
		int[] redraws = {0};
		// The observer is registered before signing in so that the list's redraws after login are
		// counted; the claim waits for at least two of them.
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			public void onChanged() {
				redraws[0]++;
			}
		});
		GiftSteps.login();
		waitUntil(() -> redraws[0] >= 2);

		GiftCheckDialog dialog = GiftSteps.openDialog(detail);
		String code = GiftSteps.claim(dialog);
		assertEquals("恭喜您，领取成功", dialog.errorText.getText().toString());
		assertEquals("激活码：" + code, detail.codeView.getText().toString());
		// After a claim the dialog's fetch button copies the code to the clipboard and closes the
		// dialog.
		dialog.fetchButton.performClick();
		assertFalse(dialog.isShowing());
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code, clipboard.getText().toString());
		assertEquals("已领取", GiftTabTest.text(GiftTabTest.row(list, 0), R.id.status_text));
	}

	@Test
	public void statusCodes() throws Exception {
		TestSupport.launch();
		GiftDetialActivity detail = GiftSteps.detail(22);
		GiftDetailController controller = new GiftDetailController(detail);
		// A dialog shown while signed out closes itself; after signing in, a different dialog
		// becomes the latest one, and that one is used below.
		GiftCheckDialog loggedOut = new GiftCheckDialog(detail, 22, controller);
		loggedOut.show();
		waitUntil(() -> !loggedOut.isShowing());
		GiftSteps.login();
		waitUntil(() -> ShadowDialog.getLatestDialog() != loggedOut);
		GiftCheckDialog dialog = (GiftCheckDialog) ShadowDialog.getLatestDialog();
		waitUntil(() -> dialog.giftInfo != null);

		// A code of 0 is rejected with the wrong-code text; a direct handleErrorCode call must
		// toast but leave the dialog open, so the real claim can still follow.
		dialog.codeInput.setText("0");
		dialog.fetchButton.performClick();
		waitUntil(() -> dialog.errorText.getText().length() > 0);
		assertEquals("验证码错误", dialog.errorText.getText().toString());
		dialog.handleErrorCode(140406);
		assertEquals("礼包已经被领取，请重新领取", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		GiftSteps.claim(dialog);

		// Each gift id is paired with the refusal toast expected for it; 22 was claimed just
		// above, so it is refused as already claimed. Each dialog closes itself before its toast
		// is read.
		int[] gifts = {999, 22, 18, 7, 12};
		String[] messages = {"礼包不存在", "用户已领取此礼包", "礼包已领完", "礼包领取还未开始", "礼包领取时间结束"};
		for (int i = 0; i < gifts.length; i++) {
			GiftCheckDialog refused = new GiftCheckDialog(detail, gifts[i], controller);
			refused.show();
			waitUntil(() -> !refused.isShowing());
			assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
		}
	}
}
