/*
 * Replaces the fetch button's handler once a code has been issued. A click copies the code to the
 * clipboard, shows a confirmation toast and closes the dialog.
 */
package com.evnerix.android.ui.gift;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

final class CopyCodeClickListener implements android.view.View.OnClickListener 
{

	private GiftCheckDialog dialog;

	private final String code;

	CopyCodeClickListener(GiftCheckDialog dialog, String code) 
	{
		this.dialog = dialog;
		this.code = code;
	}

	@Override
	public final void onClick(View v) 
	{
		// Uses android.text.ClipboardManager, whose setText stores the code as plain text.
		ClipboardManager cmb = (ClipboardManager) dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(this.code);
		Toast.makeText(dialog.context, "复制成功", Toast.LENGTH_LONG).show();
		this.dialog.dismiss();
	}

}
