/*
 * Paged article list for one zone category, serving as the data source behind one article list
 * page. onLoadMore asks for the next 20 articles after the last one held, and ArticlesLoadCallback
 * appends them; onRefresh asks from the start, and ArticlesRefreshCallback puts the results in
 * front. The callbacks fill articles and topArticles and then call notifyDataChanged, which
 * reaches the observer set through setListener.
 */
package com.evnerix.android.ui.categories;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.model.Article;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.DataSource;

public final class ZoneCategoryArticles
implements DataSource {
    /**
     * A LinkedList, so refreshes can insert at the front.
     */
    protected LinkedList articles;
    private DataObserver listener;
    private int zoneCategoryId;
    protected ArrayList topArticles;

    public ZoneCategoryArticles(int zoneCategoryId) {
        super();
        this.articles = new LinkedList();
        this.topArticles = new ArrayList();
        this.zoneCategoryId = zoneCategoryId;
    }

    @Override
    public final Object getItem(int position) {
        return this.articles.get(position);
    }

    @Override
    public final void onLoadMore() {
        ApiClient client = new ApiClient();
        // Continue after the last loaded article.
        int lastArticleId = this.articles.isEmpty() ? 0 : ((Article) this.articles.get(this.articles.size() - 1)).articleId;
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("zone_category_id", this.zoneCategoryId);
            // Example: if the last held article has id 57, this sends article_id 57 with direction
            // 1; with no articles it sends 0.
            params.put("article_id", lastArticleId);
            params.put("direction", 1);
            params.put("count", 20);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Load and refresh both use request type 1204; they differ only in article_id, direction
        // and callback.
        client.request((short) 1204, params, new ArticlesLoadCallback(this));
    }

    public final void setListener(DataObserver listener) {
        this.listener = listener;
    }

    @Override
    public final void onRefresh() {
        ApiClient client = new ApiClient();
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("zone_category_id", this.zoneCategoryId);
            // Refresh always sends article id 0 and direction 0, whatever is already loaded.
            params.put("article_id", 0);
            params.put("direction", 0);
            params.put("count", 20);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        client.request((short) 1204, params, new ArticlesRefreshCallback(this));
    }

    @Override
    public final int getCount() {
        // Counts only the articles list; topArticles is not included.
        return this.articles.size();
    }

    public final void notifyDataChanged() {
        // With no listener set, changes are not reported.
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }
}
