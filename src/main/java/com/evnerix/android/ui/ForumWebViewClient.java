/*
 * Decides where forum page links open: links under the fixed forum prefix load in the same
 * WebView, while any other link goes out as an ACTION_VIEW intent.
 */
package com.evnerix.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.evnerix.android.ui.web.BaseWebViewClient;

final class ForumWebViewClient extends BaseWebViewClient {
	
	private ForumFragment forumFragment;
	
	ForumWebViewClient(ForumFragment forumFragment) {
		this.forumFragment = forumFragment;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A plain prefix match, so only URLs starting with exactly this scheme and host stay in
		// the WebView.
		if(url.startsWith("http://bbs.forum-site.example/")) {
			view.loadUrl(url);
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			try {
				forumFragment.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no app handles this link
			}
		}
		// Returning true in both branches means the WebView never follows the link itself; this
		// method has already handled it.
		return true;
	}
}
