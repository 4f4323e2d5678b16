/*
 * Tapping the verification picture re-runs the check-info request, which loads a new image and id
 * hash into the dialog.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

final class PicClickListener implements android.view.View.OnClickListener 
{

	private GiftCheckDialog dialog;

	PicClickListener(GiftCheckDialog dialog) 
	{
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) 
	{
		this.dialog.requestCheckInfo(this.dialog.giftId);
	}

}
