/*
 * Holds the article rows and banner items of one channel and fetches more of them through
 * ApiClient request 1201. onLoadMore asks for 16 articles using the last loaded article as the
 * anchor, and onRefresh asks for 16 using the first one. The two callbacks merge results straight
 * into the articles and banners fields. They then call notifySuccess, or notifyFailure on error,
 * and both forward to the DataObserver set by setListener.
 */
package com.evnerix.android.ui.article;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnerix.android.api.ApiClient;
import com.evnerix.android.model.Article;
import com.evnerix.android.ui.list.DataObserver;
import com.evnerix.android.ui.list.DataSource;

public final class ArticleList implements DataSource {
    /**
     * The front element anchors refresh and the back element anchors load-more. PrevPageCallback
     * inserts at index 0 and NextPageCallback appends.
     */
    protected LinkedList    articles = new LinkedList<Object>();
    protected ArrayList     banners  = new ArrayList<Object>();
    private   int           channel;
    private   DataObserver  observer;
    public ArticleList(int channel){
    	this.channel = channel;
    }
    
    @Override
    public final Object getItem(int position) {
        // LinkedList.get walks the list, so its cost grows with position.
        return articles.get(position);
    }

    @Override
    public final void onLoadMore() {
        ApiClient client    = new ApiClient();
        // With no articles loaded, article_id is sent as 0.
        int       articleId = 0;
        if (!articles.isEmpty()) {
            Article latest = (Article) articles.get(articles.size() - 1);
            articleId = latest.articleId;
        }
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("index", channel);
            params.put("article_id", articleId);
            // Direction 1 pairs with NextPageCallback, which appends. onRefresh sends 0 and
            // prepends.
            params.put("direction", 1);
            params.put("count", 16);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request((short) 1201, 
                params, new NextPageCallback(this));
    }

 
	public final void setListener(DataObserver listener) {
		this.observer = listener;
	}

	@Override
    public final void onRefresh() {
        ApiClient client    = new ApiClient();
        int       articleId = 0;
        if (!articles.isEmpty()) {
            Article latest = (Article) articles.get(0);
            articleId = latest.articleId;
        }
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("index", channel);
            params.put("article_id", articleId);
            params.put("direction", 0);
            params.put("count", 16);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        client.request((short) 1201, 
                params, new PrevPageCallback(this));
    }

    @Override
    public final int getCount() {
        return articles.size();
    }
    
    public final ArrayList getBanners() {
        return banners;
    }
    
    public final void notifySuccess() {
    	// Without a listener, results are still stored but no one is told.
    	if (observer != null) {
    		observer.onDataChanged();
    	}
    }
    
    public final void notifyFailure() {
    	if (observer != null) {
    		observer.onDataEmpty();
    	}
	}
}
