/*
 * Click handler that ends the gift detail activity by calling finish().
 */
package com.evnerix.android.ui.gift;

import android.view.View;

final class FinishClickListener implements android.view.View.OnClickListener 
{

	private GiftDetialActivity activity;

	FinishClickListener(GiftDetialActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
		activity.finish();
	}

}
