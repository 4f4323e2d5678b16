/*
 * Click handler that hands the gift's code to the activity's copyToClipboard.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

import com.evnerix.android.model.GiftDetail;

final class DetailLinkClickListener implements android.view.View.OnClickListener 
{

	private GiftDetialActivity activity;
	/**
	 * Clicks always copy the code of the gift passed in at construction.
	 */
	private final GiftDetail gift;

	DetailLinkClickListener(GiftDetialActivity activity, GiftDetail gift) 
	{
		this.activity = activity;
		this.gift = gift;
	}

	@Override
	public final void onClick(View v) 
	{
		this.activity.copyToClipboard(gift.code);
	}
	
}
