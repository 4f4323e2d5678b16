/*
 * Adapter for Article rows that overrides three ImageListAdapter hooks. They create a row from
 * special_item, cache its title and icon in a ViewHolder, and bind an Article at a position by
 * setting the title and loading the thumbnail.
 */
package com.evnerix.android.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.model.Article;
import com.evnerix.android.ui.list.DataSource;
import com.evnerix.android.ui.list.ImageListAdapter;

public final class SpecialItemAdapter extends ImageListAdapter {

    public SpecialItemAdapter(Context context, DataSource dataSource) {
        super(context, dataSource);
    }

    @Override
    protected final View createItemView() {
        return View.inflate(this.context, R.layout.special_item, null);
    }

    @Override
    protected final Object createViewHolder(View view) {
        // Returned as Object and cast back in bindViewHolder, so both methods must agree on
        // ViewHolder.
        ViewHolder vh = new ViewHolder();
        vh.title = (TextView) view.findViewById(R.id.title);
        vh.icon = (ImageView) view.findViewById(R.id.icon);
        return vh;
    }

    @SuppressWarnings("deprecation")
    @Override
	protected final void bindViewHolder(Object obj, int position) {
        ViewHolder vh = (ViewHolder) obj;
        Article article = (Article) getItem(position);
        vh.title.setText(article.title);
        // The placeholder is set first, so a reused row stops showing the previous item's picture
        // before displayImage supplies the new one.
        vh.icon.setImageResource(R.drawable.image_bg);
        displayImage(article.thumb, vh.icon);
    }
}
