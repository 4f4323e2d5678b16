/*
 * Runs on the UI thread after the check-info request fails, showing a long toast with the
 * verification-fetch failure string.
 */
package com.evnerix.android.ui.gift;

import android.widget.Toast;

import com.evnerix.android.R;

final class ShowCheckFailedRunnable implements Runnable 
{
	private CheckInfoCallback callback;

	ShowCheckFailedRunnable(CheckInfoCallback callback) 
	{
		this.callback = callback;
	}

	@Override
	public final void run() 
	{
		Toast.makeText(callback.dialog.context, R.string.gift_detail_fetch_verification_failed, Toast.LENGTH_LONG).show();
	}
}
