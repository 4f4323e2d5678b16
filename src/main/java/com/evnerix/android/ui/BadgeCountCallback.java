package com.evnerix.android.ui;

import com.evnerix.android.ui.gift.GiftRequestCallback;

final class BadgeCountCallback implements GiftRequestCallback {
	
	BadgeCountCallback(MainActivity activity) {

	}

	@Override
	public void onFailure() {
		
	}

	@Override
	public void onSuccess(Object object) {
		MainActivity.giftFlag = (Integer)object;
	}

	@Override
	public void onErrorCode(int errorCode) {
		
	}
	
}
