/*
 * Click listener that starts the Sina login by passing its activity to the static
 * LoginActivity.loginWithSina.
 */
package com.evnerix.android.ui;

import android.view.View;

final class LoginSubmitListener implements View.OnClickListener {
	
	private LoginActivity activity;
	
	LoginSubmitListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		LoginActivity.loginWithSina(activity);
	}
	
}
