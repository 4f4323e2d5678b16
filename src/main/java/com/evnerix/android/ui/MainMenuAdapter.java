/*
 * Fills the navigation drawer list with one row per title, showing an icon, the title, an optional
 * gift badge and a highlight for the selected row. Rows reuse recycled views through a
 * MenuItemHolder stored as the view tag. The badge reads MainActivity's static count on each bind.
 */
package com.evnerix.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnerix.android.R;

final class MainMenuAdapter extends BaseAdapter {
	
	private Context context;
	private Resources resources;
	private String[] titles;
	/**
	 * Icons may be fewer than titles; getIcon returns null for positions with no icon, so those
	 * rows show no image.
	 */
	private int[] icons;
	/**
	 * The highlighted row, first by default. Changing it does not redraw the list; the highlight
	 * moves only when the list rebinds its rows.
	 */
	private int selectedIndex = 0;
	
	MainMenuAdapter(Context context, String[] titles, int[] icons) {
		this.context = context;
		this.resources = context.getResources();
		this.titles = titles;
		this.icons = icons;
	}
	
	private Drawable getIcon(int index) {
		if (icons.length > index) {
			return resources.getDrawable(icons[index]);
		}
		return null;
	}
	
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int pos) {
		// The item for a position is its icon drawable, or null if it has none.
		return getIcon(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		MenuItemHolder holder = null;
		// A new row is inflated and its child views looked up only once; recycled rows get their
		// holder back from the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.main_menu_item, null);
			holder = new MenuItemHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.badge = (TextView) convertView.findViewById(R.id.badge);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}
		holder.icon.setImageDrawable(getIcon(pos));
		holder.title.setText(titles[pos]);
		// The badge appears only on row 4 and only for a non-zero count; a count of 3 shows "3",
		// and a count of 0 hides it.
		if (MainActivity.giftBadgeCount != 0 && pos == 4) {
			holder.badge.setVisibility(View.VISIBLE);
			holder.badge.setText(String.valueOf(MainActivity.giftBadgeCount));
		} else {
			holder.badge.setVisibility(View.GONE);
		}
		// The background is set in both branches because a recycled view may still carry the
		// previous row's highlight.
		if (pos == selectedIndex) {
			convertView.setBackgroundResource(R.drawable.menu_bg_checked);
		} else {
			convertView.setBackgroundResource(R.drawable.menu_bg_normal);
		}
		return convertView;
	}

}
