/*
 * Runs on the UI thread after the verify request returns an error code. It restores spinner and
 * content visibility before GiftCheckDialog.handleErrorCode acts on the code; for example, 140402
 * writes a wrong-code message.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

final class ShowVerifyErrorRunnable implements Runnable 
{

	private VerifyCallback callback;

	private final int code;

	ShowVerifyErrorRunnable(VerifyCallback callback, int code) 
	{
		this.callback = callback;
		this.code = code;
	}

	@Override
	public final void run() 
	{
		callback.dialog.progressBar.setVisibility(View.GONE);
		callback.dialog.contentView.setVisibility(View.VISIBLE);
		callback.dialog.handleErrorCode(this.code);
	}
}
