/*
 * Runs on the UI thread after a code is issued. It passes the code to the detail controller, shows
 * a success message, puts the code in a now read-only field, hides the picture, and turns the
 * fetch button into a copy button.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

final class ShowVerifyCodeRunnable implements Runnable 
{

	private VerifyCallback callback;
	private final String code;

	ShowVerifyCodeRunnable(VerifyCallback callback, String code) 
	{
		this.callback = callback;
		this.code = code;
	}

	@Override
	public final void run() 
	{
		callback.dialog.detailController.setCode(code);
		callback.dialog.errorText.setText("恭喜您，领取成功");
		callback.dialog.fetchButton.setText("复制激活码");
		callback.dialog.codeInput.setText(code);
		callback.dialog.codeInput.setEnabled(false);
		callback.dialog.picView.setVisibility(View.GONE);
		// Replacing the listener means later clicks copy the code and dismiss the dialog instead
		// of sending another verification request.
		callback.dialog.fetchButton.setOnClickListener(new CopyCodeClickListener(callback.dialog, code));
	}
}
