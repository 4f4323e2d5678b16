/*
 * Fills the ArticleList it was created with from a JSON reply: the required "articles" array
 * becomes Article objects and the optional "carousel" array becomes Banner objects.
 */
package com.evnerix.android.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleParser {

	final ArticleList mList;

	ArticleParser(ArticleList list) {
		mList = list;
	}

	public void parse(JSONObject jo) throws JSONException {
		// parse articles
		JSONArray ja = jo.getJSONArray("articles");
		// getJSONArray throws when "articles" is missing, so parse fails before either list
		// changes.
		int count = ja.length();
		for (int i = 0; i != count; ++i) {
			JSONObject item = ja.getJSONObject(i);
			Article article = new Article();
			article.fromJson(item);
			// add(i, ...) inserts at index i, so parsing into a non-empty list puts the new
			// articles before the existing ones.
			mList.mArticles.add(i, article);
		}

		// parse carousel
		ja = jo.optJSONArray("carousel");
		if (ja != null) {
			count = ja.length();
			for (int i = 0; i != count; ++i) {
				JSONObject item = ja.getJSONObject(i);
				Banner slide = new Banner();
				slide.fromJson(item);
				mList.mCarousel.add(slide);
			}
		}
	}
}
