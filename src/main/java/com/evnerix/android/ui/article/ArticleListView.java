/*
 * List screen controller for articles. Tapping a row reads the Article from the list's adapter and
 * opens ArticleDetailAtivity with the article's URL and title, plus this view's own heading, which
 * the detail screen shows in its title bar.
 */
package com.evnerix.android.ui.article;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.evnerix.android.model.Article;
import com.evnerix.android.ui.list.ListContentController;

public final class ArticleListView extends ListContentController {
    private String title;
    public ArticleListView(String title){
    	this.title = title;
    }

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Adapter      adapter = parent.getAdapter();
		Article article = (Article) adapter.getItem(position);
		Context context = view.getContext();
		Intent intent = new Intent(context, ArticleDetailAtivity.class);
    	intent.putExtra("URL", article.url);
    	intent.putExtra("TITLE", article.title);
    	intent.putExtra("title", title);
		// NEW_TASK lets the start succeed even when the view's context is not an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
