/*
 * Opens the article detail screen for a tapped grid item. It reads the Article at the tapped
 * position from the adapter and passes its url and title as the "URL" and "TITLE" extras, plus a
 * fixed "title" extra.
 */
package com.evnerix.android.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnerix.android.model.Article;
import com.evnerix.android.ui.article.ArticleDetailAtivity;
import com.evnerix.android.ui.list.GridContentController;

final class ArticleClickListener extends GridContentController {
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Article article = (Article) parent.getAdapter().getItem(position);
        Context context = view.getContext();
        Intent intent = new Intent(context, ArticleDetailAtivity.class);
        intent.putExtra("URL", article.url);
        intent.putExtra("TITLE", article.title);
        intent.putExtra("title", "专题");
        // NEW_TASK lets the start succeed even when the view's context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
