/*
 * Grid adapter for the user center entries: each position inflates a new usercenter_item view
 * showing the entry's icon and title. The item id is the entry's type, which
 * UserCenterItemClickListener switches on.
 */
package com.evnerix.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnerix.android.R;

import java.util.ArrayList;

final class UserCenterAdapter extends BaseAdapter {

    private ArrayList<UserCenterItem> items;

    /**
     * The list is held by reference, not copied, so later changes to it show after
     * notifyDataSetChanged.
     */
    public UserCenterAdapter(UserCenterFragment fragment, ArrayList<UserCenterItem> items) {
        this.items = items;
    }

    private UserCenterItem getItemAt(int index) {
        return this.items.get(index);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int index) {
        return getItemAt(index);
    }

    @Override
    public final long getItemId(int index) {
        UserCenterItem item = items.get(index);
        // Returns the type rather than the position; e.g. the feedback entry at position 1 has id
        // 2.
        return item.type;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused, so a new row view is inflated on every call.
        View view = View.inflate(parent.getContext(), R.layout.usercenter_item, null);

        UserCenterItem item = getItemAt(position);

        ImageView iconImage = (ImageView) view.findViewById(R.id.icon);
        iconImage.setImageResource(item.iconRes);

        TextView titleText = (TextView) view.findViewById(R.id.username);
        titleText.setText(item.title);

        return view;
    }

}
