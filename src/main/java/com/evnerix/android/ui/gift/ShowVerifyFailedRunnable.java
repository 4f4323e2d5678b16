/*
 * Runs on the UI thread when the verify request fails outright, showing a long toast with the
 * verification-failed string. The dialog stays open, so the user can press fetch again.
 */
package com.evnerix.android.ui.gift;

import android.widget.Toast;

import com.evnerix.android.R;

final class ShowVerifyFailedRunnable implements Runnable 
{

	private VerifyCallback callback;

	ShowVerifyFailedRunnable(VerifyCallback callback) 
	{
		this.callback = callback;
	}

	@Override
	public final void run() 
	{
		Toast.makeText(callback.dialog.context, R.string.gift_detail_verification_failed, Toast.LENGTH_LONG).show();
	}
}
