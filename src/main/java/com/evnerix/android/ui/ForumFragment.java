/*
 * Shows a forum web page inside a WebView under a title bar whose left button asks for the global
 * menu and whose right button opens search. One shared instance is reused. A single progress bar
 * is fed by both the page client and the chrome client, and navigation decisions go to
 * ForumWebViewClient.
 */
package com.evnerix.android.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evnerix.android.R;
import com.evnerix.android.ui.web.JsBridge;
import com.evnerix.android.ui.web.ProgressChromeClient;

public final class ForumFragment extends TitleBarFragment {
	
	private WebView webView;
	
	private static ForumFragment instance;
	
	/**
	 * Lazily creates one shared fragment; every later call returns that same instance.
	 */
	public static ForumFragment getInstance() {
		if (instance == null) {
			instance = new ForumFragment();
		}
		return instance;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.activity_forum, null);
		setTitleText(view, "论坛");
		setLeftButton(view, R.drawable.white_menu_selector, new ForumMenuListener(this));  
        setRightButton(view, R.drawable.search_selector_2, new ForumSearchListener(this));
        // The same progress bar is handed to both clients below, so page start, finish and load
        // progress all drive one widget.
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		
		webView = (WebView) view.findViewById(R.id.webview);
		// Below API 17 a page's scripts could reach any public method of the bridge by reflection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.addJavascriptInterface(new JsBridge(), "U");
		}
		webView.getSettings().setJavaScriptEnabled(true);
		// The cache directory sits under the app's private files directory, and both the database
		// and the app cache use this one path.
		String cacheDirPath = getActivity().getFilesDir().getAbsolutePath()+"/webcache";

		webView.getSettings().setDatabasePath(cacheDirPath);
		webView.getSettings().setAppCachePath(cacheDirPath);
		webView.getSettings().setAppCacheEnabled(true);
		
		// The client keeps a reference to this fragment so it can start an external activity for
		// links it does not load itself.
		ForumWebViewClient webViewClient = new ForumWebViewClient(this);
		webViewClient.setProgressBar(progressBar);
		webView.setWebViewClient(webViewClient);
		ProgressChromeClient progressChromeClient = new ProgressChromeClient();
		progressChromeClient.setProgressBar(progressBar);
		webView.setWebChromeClient(progressChromeClient);
		// The start page is loaded only after settings and clients are in place, so the first
		// navigation already uses them.
		webView.loadUrl("http://bbs.forum-site.example/forum.php?from=app");
		return view;
	}
	
}
