/*
 * Click handler that asks the detail activity to open its fetch dialog for the gift's id.
 */
package com.evnerix.android.ui.gift;

import android.view.View;

import com.evnerix.android.model.GiftDetail;

final class DetailCodeClickListener implements android.view.View.OnClickListener 
{

	private GiftDetialActivity activity;
	/**
	 * Clicks always use the id of the gift passed in at construction.
	 */
	private final GiftDetail gift;

	DetailCodeClickListener(GiftDetialActivity activity, GiftDetail gift) 
	{
		this.activity = activity;
		this.gift = gift;
	}

	@Override
	public final void onClick(View v) 
	{
		activity.showFetchDialog(gift.giftId);
	}
	
}
