/*
 * Runs on the UI thread after a check-info error code. It hides the spinner and reveals the
 * content, then lets the dialog act on the code.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

final class ShowCheckErrorRunnable implements Runnable 
{
	private CheckInfoCallback callback;

	private final int code;

	ShowCheckErrorRunnable(CheckInfoCallback callback, int code) 
	{
		this.callback = callback;
		this.code = code;
	}

	@Override
	public final void run() 
	{
		// Views are restored before handleErrorCode, because some codes keep the dialog open and
		// need its content visible.
		callback.dialog.progressBar.setVisibility(View.GONE);
		callback.dialog.contentView.setVisibility(View.VISIBLE);
		callback.dialog.handleErrorCode(code);
	}
}
