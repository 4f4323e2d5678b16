/*
 * Grid adapter for zones: each item view is inflated from zone_item, its title and icon views are
 * kept in a ZoneViewHolder, and binding sets a zone's title text and loads its image into the
 * icon. Items come from the DataSource passed to the constructor, through ImageListAdapter.
 */
package com.evnerix.android.ui.zones;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.model.Note;
import com.evnerix.android.ui.list.DataSource;
import com.evnerix.android.ui.list.ImageListAdapter;

public final class ZoneAdapter
    extends ImageListAdapter {
    public ZoneAdapter(Context context, DataSource dataSource) {
        super(context, dataSource);
    }

    @Override
    protected final View createItemView() {
        return View.inflate(this.context, R.layout.zone_item, null);
    }

    @Override
    protected final Object createViewHolder(View itemView) {
        ZoneViewHolder holder = new ZoneViewHolder();
        holder.title = (TextView) itemView.findViewById(R.id.title);
        holder.icon = (ImageView) itemView.findViewById(R.id.icon);
        return holder;
    }

    @Override
    protected final void bindViewHolder(Object holderObject, int position) {
        ZoneViewHolder holder = (ZoneViewHolder) holderObject;
        // Zones are stored as Note objects; ZoneListCallback puts the name in noteTitle and the
        // icon value in noteBody.
        Note zone = (Note) this.getItem(position);
        holder.title.setText(zone.noteTitle);
        // displayImage is inherited from ImageListAdapter and loads the noteBody value into the
        // icon view.
        this.displayImage(zone.noteBody, holder.icon);
    }
}
