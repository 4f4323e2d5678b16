/*
 * Each step waits on the main thread through TestSupport.waitUntil. openDialog must come before
 * claim, because claim reads the dialog's giftInfo key and openDialog waits for that to load.
 * login expects the login screen to be the next started activity.
 */
package com.evnerix.android.ui.gift;

import static com.evnerix.android.TestSupport.waitUntil;

import android.content.Intent;
import android.view.View;

import com.evnerix.android.R;
import com.evnerix.android.TestSupport;
import com.evnerix.android.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Checks;

/** Steps the gift tests share: signing in on the login screen, opening a gift, claiming it. */
final class GiftSteps {

	static void login() throws Exception {
		LoginActivity login = TestSupport.next();
		login.findViewById(R.id.sina_login_layout).performClick();
		waitUntil(login::isFinishing);
	}

	static GiftDetialActivity detail(int id) {
		// The detail screen reads its gift from the info extra as a JSON object holding only the
		// id.
		return Robolectric.buildActivity(GiftDetialActivity.class,
				new Intent().putExtra("info", "{\"id\":" + id + "}")).setup().get();
	}

	static GiftCheckDialog openDialog(GiftDetialActivity detail) throws Exception {
		waitUntil(() -> detail.fetchButton != null && detail.fetchButton.isShown());
		detail.fetchButton.performClick();
		GiftCheckDialog dialog = (GiftCheckDialog) ShadowDialog.getLatestDialog();
		waitUntil(() -> dialog.giftInfo != null);
		return dialog;
	}

	static String claim(GiftCheckDialog dialog) throws Exception {
		// Checks.code derives the accepted verification code from the gift's key; a successful
		// claim disables the input and leaves the gift's code in it, and that text is returned.
		dialog.codeInput.setText(Checks.code(dialog.giftInfo.key));
		dialog.fetchButton.performClick();
		waitUntil(() -> !dialog.codeInput.isEnabled());
		return dialog.codeInput.getText().toString();
	}
}
