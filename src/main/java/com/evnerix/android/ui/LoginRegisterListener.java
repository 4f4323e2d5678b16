/*
 * Click listener that starts the Tencent login by passing its activity to the static
 * LoginActivity.loginWithTencent.
 */
package com.evnerix.android.ui;

import android.view.View;

final class LoginRegisterListener implements View.OnClickListener {
	
	private LoginActivity activity;
	
	LoginRegisterListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoginActivity.loginWithTencent(activity);
	}
	
}
