/*
 * Narrow handle that lets GiftCheckDialog report back to GiftDetialActivity. A fetched gift marks
 * the activity as loaded, and an issued code is passed to it.
 */
package com.evnerix.android.ui.gift;

public class GiftDetailController 
{

	final GiftDetialActivity activity;

	GiftDetailController(GiftDetialActivity activity) 
	{
		this.activity = activity;
	}

	public void onGiftFetched() 
	{
		GiftDetialActivity.markLoaded(activity, true);
	}

	public void setCode(String code) 
	{
		activity.setCode(code);
	}

}
