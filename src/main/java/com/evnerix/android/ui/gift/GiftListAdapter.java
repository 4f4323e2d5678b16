/*
 * Binds GiftItem entries from a DataSource to rows inflated from gift_item, using the base
 * ImageListAdapter's cycle of creating, holding and binding views. Each row shows the name, an
 * icon loaded by displayImage, the remaining stock as a percentage bar, a status icon and label,
 * an overlay for status 0, and the end date.
 */
package com.evnerix.android.ui.gift;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.GiftItem;
import com.evnerix.android.ui.list.DataSource;
import com.evnerix.android.ui.list.ImageListAdapter;

public final class GiftListAdapter extends ImageListAdapter 
{

	public GiftListAdapter(Context context, DataSource data) 
	{
		super(context, data);
	}

	@Override
	protected final View createItemView() 
	{
		return View.inflate(context, R.layout.gift_item, null);
	}

	@Override
	protected final Object createViewHolder(View view) 
	{
		// Views are looked up once per inflated row and cached in a GiftViewHolder2, which is
		// later passed back to bindViewHolder.
		GiftViewHolder2 holder = new GiftViewHolder2();
		holder.title = (TextView) view.findViewById(R.id.game_name);
		holder.icon = (ImageView) view.findViewById(R.id.icon);
		holder.progressBar = (ProgressBar) view.findViewById(R.id.stock_bar);
		holder.stockPercent = (TextView) view.findViewById(R.id.stock_percent);
		holder.overlay = view.findViewById(R.id.over);
		holder.statusIcon = (ImageView) view.findViewById(R.id.status);
		holder.statusText = (TextView) view.findViewById(R.id.status_text);
		holder.expireTime = (TextView) view.findViewById(R.id.time);
		holder.cardType = (TextView) view.findViewById(R.id.card_type);
		return holder;
	}

	@Override
	protected final void bindViewHolder(Object v, int position) 
	{
		GiftViewHolder2 holder = (GiftViewHolder2) v;
		final GiftItem item = (GiftItem) getItem(position);
		holder.title.setText(item.name);
		// The placeholder resets a recycled row's icon before displayImage is asked to show
		// item.icon.
		holder.icon.setImageResource(R.drawable.gift_detail_head_bg_2);
		displayImage(item.icon, holder.icon);
		
		// Remaining share of stock, truncated to an int. Stock 200 with buyCount 50 gives
		// 150/200*100 = 75. Stock 3 with buyCount 1 gives 66.67, shown as 66%. A stock of 0 skips
		// the division and shows 0%.
		int stock = 0;
		if (item.stock != 0) 
		{
			stock = (int) (((double) item.stock - item.buyCount) / item.stock * 100);
		}
		holder.progressBar.setProgress(stock);
		holder.stockPercent.setText(String.valueOf(stock) + "%");
		// A taken item shows the fetched icon whatever its status; otherwise status 0 selects
		// gift_2 and any other status selects gift_1.
		if (item.taken) {
			holder.statusIcon.setImageResource(R.drawable.gift_fetched);
			holder.statusText.setText("已领取");
		} else {
			holder.statusText.setText("礼包");
			if (item.status == 0) {
				holder.statusIcon.setImageResource(R.drawable.gift_2);
			} else {
				holder.statusIcon.setImageResource(R.drawable.gift_1);
			}
		}

		// The overlay depends only on status, so a taken item with status 0 still gets it.
		if (item.status == 0) 
		{
			holder.overlay.setVisibility(View.VISIBLE);
		} 
		else 
		{
			holder.overlay.setVisibility(View.GONE);
		}
		// endTime is formatted as month and day.
		holder.expireTime.setText(ApiCallback.formatTime(item.endTime, "MM月dd日"));
		holder.cardType.setText(item.typeName + " 有效期：");
	}
}
