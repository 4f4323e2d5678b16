/*
 * Holds a listing's articles and carousel banners in raw lists that ArticleParser fills in place;
 * the getters return those same lists.
 */
package com.evnerix.android.model;

import java.util.ArrayList;

public final class ArticleList {

	ArrayList mArticles = new ArrayList();
	ArrayList mCarousel = new ArrayList();

	public ArrayList getArticles() {
		return mArticles;
	}

	public ArrayList getCarousel() {
		return mCarousel;
	}

	public ArticleParser newParser() {
		return new ArticleParser(this);
	}
}
