/*
 * Handles the refresh reply the same way as the load-more reply, except that the parsed articles
 * go to the front of the list before the observer is told. Errors go through the base handling and
 * then notifyFailure.
 */
package com.evnerix.android.ui.article;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;

final class PrevPageCallback extends ApiCallback {
	private ArticleList list;
	
	PrevPageCallback(ArticleList list) {
		this.list = list;
	}
	
    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        list.notifyFailure();
    }

    @Override
    public final void onSuccess(JSONObject json) throws JSONException {
        com.evnerix.android.model.ArticleList articles = new com.evnerix.android.model.ArticleList();
        articles.newParser().parse(json);
        // addAll at index 0 keeps the reply's order, so [c, d] added to [a, b] gives [c, d, a, b].
        list.articles.addAll(0, articles.getArticles());
        list.banners.addAll(articles.getCarousel());

        list.notifySuccess();
    }
}
