/*
 * Decides where links tapped in the article page go. URLs starting with one fixed prefix stay in
 * the WebView and switch the heading to a fixed text. All other URLs are handed to another app as
 * ACTION_VIEW.
 */
package com.evnerix.android.ui.article;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.evnerix.android.ui.web.BaseWebViewClient;

final class ArticleWebViewClient extends BaseWebViewClient {
	private ArticleDetailAtivity activity;
	ArticleWebViewClient(ArticleDetailAtivity activity){
		this.activity =  activity;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view,
			String url) {
		if (url.startsWith("http://appapi.66u.com/")){
			View root =activity.getWindow().getDecorView();
			activity.showTitle(root, "推荐");
			view.loadUrl(url);
		}else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no app handles this link
			}
		}
		// Returns true in both branches, so the WebView never loads a URL on its own; the matching
		// branch loads it explicitly.
		return true;
	}
}
