/*
 * Receives the outcome of the dialog's check-info request and moves each outcome onto the UI
 * thread by posting a runnable to the dialog's content view. Those runnables then update the
 * dialog's views and fields.
 */
package com.evnerix.android.ui.gift;

import com.evnerix.android.model.KeyValue;

final class CheckInfoCallback implements GiftRequestCallback 
{

	final GiftCheckDialog dialog;

	CheckInfoCallback(GiftCheckDialog dialog) 
	{
		this.dialog = dialog;
	}

	@Override
	public final void onFailure() 
	{
		dialog.contentView.post(new ShowCheckFailedRunnable(this));
	}

	@Override
	public final void onErrorCode(int returnCode) 
	{
		dialog.contentView.post(new ShowCheckErrorRunnable(this, returnCode));
	}

	@Override
	public final void onSuccess(Object result) 
	{
		// The cast relies on CheckInfoRequestCallback, which always passes a KeyValue holding the
		// id hash and the image URL.
		KeyValue info = (KeyValue) result;
		dialog.contentView.post(new ShowCheckInfoRunnable(this, info));
	}
}
