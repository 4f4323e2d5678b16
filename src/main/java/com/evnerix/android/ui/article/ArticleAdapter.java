/*
 * Turns each Article from the data source into a list row. A row layout is inflated, its four
 * child views are stored in an ArticleViewHolder, and bindViewHolder fills those views for a given
 * index using the item that getItem returns. The base ImageListAdapter decides when each hook runs
 * and supplies displayImage for the thumbnail.
 */
package com.evnerix.android.ui.article;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnerix.android.R;
import com.evnerix.android.model.Article;
import com.evnerix.android.ui.list.DataSource;
import com.evnerix.android.ui.list.ImageListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ArticleAdapter extends ImageListAdapter {

    public ArticleAdapter(Context     context,
                                 DataSource dataSource) {
        super(context, dataSource);
    }

    @Override
    protected final View createItemView() {
        return View.inflate(context, R.layout.article_item, null);
    }

    @Override
    protected final Object createViewHolder(View itemView) {
    	ArticleViewHolder holder = new ArticleViewHolder();
        holder.title = (TextView) itemView.findViewById(R.id.title);
        holder.date = (TextView) itemView.findViewById(R.id.date);
        holder.author = (TextView) itemView.findViewById(R.id.author);
        holder.icon = (ImageView) itemView.findViewById(R.id.icon);
        return holder;
    }

    @Override
    protected final void bindViewHolder(Object holder,
            int      index) {
    	ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        // The index goes straight to getItem, so it must be below the data source's count.
        Article article = (Article) getItem(index);
        viewHolder.author.setText(article.author);
        viewHolder.title.setText(article.title);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // publishDate is in seconds. Multiplying by 1000L as a long gives milliseconds without int
        // overflow, so 90 becomes 90000 ms. SimpleDateFormat renders the pattern in the device's
        // default time zone.
        String time = format.format(new Date(article.publishDate*1000L));
        viewHolder.date.setText(time);
        // The placeholder is set first, so the row shows it until displayImage replaces it.
        viewHolder.icon.setImageResource(R.drawable.image_bg);
        displayImage(article.thumb, viewHolder.icon);
    }
}
