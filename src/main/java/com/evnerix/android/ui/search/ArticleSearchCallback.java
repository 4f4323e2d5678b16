/*
 * Handles the reply to one article search page request. Each entry of the reply's "list" array
 * becomes an Article appended to the owner's articles, and then the owner notifies its observer. A
 * failed request reaches that observer as onDataEmpty instead.
 */
package com.evnerix.android.ui.search;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.model.Article;

final class ArticleSearchCallback extends ApiCallback {

private ArticleSearchList owner;

ArticleSearchCallback(ArticleSearchList owner) {
	this.owner = owner;
}

@Override
public final void onError(Throwable t) {
	super.onError(t);
	owner.notifyError();
}

@Override
public final void onSuccess(JSONObject json) throws JSONException {
	final JSONArray array = json.optJSONArray("list");
	if (array != null) {
		final int count = array.length();
		for (int i = 0; i < count; i++) {
			final JSONObject obj = array.getJSONObject(i);
			Article article = new Article();
			article.fromJson(obj);
			owner.articles.add(article);
		}
		owner.notifyListener();
	} else {
		owner.notifyListener();
	}
}
}
