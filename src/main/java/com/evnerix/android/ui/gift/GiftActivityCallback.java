/*
 * Receives the gift-detail result for GiftDetialActivity. Only success is acted on: the GiftDetail
 * is moved onto the UI thread inside a DetailLoader runnable.
 */
package com.evnerix.android.ui.gift;

import com.evnerix.android.model.GiftDetail;

final class GiftActivityCallback implements GiftRequestCallback {

	final GiftDetialActivity activity;

	GiftActivityCallback(GiftDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {

	}

	@Override
	public final void onErrorCode(int returnCode) {

	}

	@Override
	public final void onSuccess(Object result) {
		final GiftDetail gift = (GiftDetail) result;
		this.activity.runOnUiThread(new DetailLoader(this, gift));
	}

}
