/*
 * Click handler that starts SearchActivity from the detail activity, building the Intent from the
 * clicked view's context.
 */
package com.evnerix.android.ui.gift;

import android.content.Intent;
import android.view.View;

import com.evnerix.android.ui.search.SearchActivity;

final class SearchClickListener implements android.view.View.OnClickListener 
{

	private GiftDetialActivity activity;

	SearchClickListener(GiftDetialActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
		activity.startActivity(new Intent(v.getContext(),
				SearchActivity.class));
	}

}
