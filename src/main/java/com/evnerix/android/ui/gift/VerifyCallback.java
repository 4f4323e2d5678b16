/*
 * Receives the verify request's outcome and posts a matching runnable to the dialog's content
 * view, so each change to the views happens on the UI thread.
 */
package com.evnerix.android.ui.gift;

final class VerifyCallback implements GiftRequestCallback 
{

	final GiftCheckDialog dialog;

	VerifyCallback(GiftCheckDialog dialog) 
	{
		this.dialog = dialog;
	}

	@Override
	public final void onFailure() 
	{
		dialog.contentView.post(new ShowVerifyFailedRunnable(this));
	}

	@Override
	public final void onErrorCode(int returnCode) 
	{
		dialog.contentView.post(new ShowVerifyErrorRunnable(this, returnCode));
	}

	@Override
	public final void onSuccess(Object result) 
	{
		// VerifyRequestCallback passes the CODE field as a String, so the cast holds for that
		// path.
		String code = (String) result;
		dialog.contentView.post(new ShowVerifyCodeRunnable(this, code));
	}
}
