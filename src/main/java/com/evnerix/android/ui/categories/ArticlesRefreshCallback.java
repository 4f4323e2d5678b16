/*
 * Handles the response to a refresh request for one ZoneCategoryArticles, merging parsed articles
 * and carousel entries into the model and then notifying its observer, on failure as well.
 */
package com.evnerix.android.ui.categories;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.ArticleList;

final class ArticlesRefreshCallback
extends ApiCallback {
    private ZoneCategoryArticles model;

    ArticlesRefreshCallback(ZoneCategoryArticles model) {
        super();
        this.model = model;
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        this.model.notifyDataChanged();
    }

    // Refreshed articles go in front of the ones already loaded.
    @Override
    public final void onSuccess(JSONObject response) throws JSONException {
        ArticleList articleList = new ArticleList();
        articleList.newParser().parse(response);
        this.model.articles.addAll(0, articleList.getArticles());
        // Carousel entries, unlike the articles above, are appended after the existing ones.
        this.model.topArticles.addAll(articleList.getCarousel());
        this.model.notifyDataChanged();
    }
}
