/*
 * Handles the response to a load-more article request for one ZoneCategoryArticles: parsed
 * articles are appended after those already held, carousel entries go to topArticles, and the
 * model's observer is notified.
 */
package com.evnerix.android.ui.categories;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.ArticleList;

final class ArticlesLoadCallback
extends ApiCallback {
    private ZoneCategoryArticles model;

    ArticlesLoadCallback(ZoneCategoryArticles model) {
        super();
        this.model = model;
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        // Notifies on failure too, with both lists unchanged.
        this.model.notifyDataChanged();
    }

    @Override
    public final void onSuccess(JSONObject response) throws JSONException {
        ArticleList articleList = new ArticleList();
        articleList.newParser().parse(response);
        this.model.articles.addAll(articleList.getArticles());
        this.model.topArticles.addAll(articleList.getCarousel());
        this.model.notifyDataChanged();
    }
}
