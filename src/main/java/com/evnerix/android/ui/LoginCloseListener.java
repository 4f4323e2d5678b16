/*
 * Click listener that closes the login screen by finishing the activity it holds.
 */
package com.evnerix.android.ui;

import android.view.View;

final class LoginCloseListener implements View.OnClickListener {
	
	private LoginActivity activity;

	LoginCloseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
	
}
