/*
 * Shows one article page in a WebView. onCreate sets the title bar from the "title" extra, or a
 * fixed default heading when that extra is missing or empty, and wires the back button to finish
 * the activity. It then configures the WebView and loads the "URL" extra. One progress bar is
 * shared by ArticleWebViewClient, which handles link taps, and a ProgressChromeClient. showTitle
 * lets that client change the heading after it follows a link.
 */
package com.evnerix.android.ui.article;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.evnerix.android.R;
import com.evnerix.android.ui.BaseActivity;
import com.evnerix.android.ui.web.JsBridge;
import com.evnerix.android.ui.web.ProgressChromeClient;

public class ArticleDetailAtivity extends BaseActivity {
    private WebView webView;
    private String title = "";

    // Lets the web view client of this package update the title bar.
    void showTitle(View root, String text) {
        setTitleText(root, text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = View.inflate(this, R.layout.activity_artile_detial, null);
        setContentView(root);
        title =  getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)){
        	setTitleText(root,"资讯");
        }else{
        	setTitleText(root,title);
        }
        setRightButton(root, 0, null);
        setLeftButton(root, R.drawable.back_selector, new BackClickListener(this));
        webView = (WebView) findViewById(R.id.webview);
        // Below API 17 a page's scripts could reach any public method of the bridge by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new JsBridge(),"U");
        }
        // The database and app cache share one directory under the app's private files directory.
        String databasePath = getFilesDir().getAbsolutePath() + "/webcache"; 
        webView.getSettings().setDatabasePath(databasePath);  
        webView.getSettings().setAppCachePath(databasePath);  
        webView.getSettings().setAppCacheEnabled(true);  
        // Pages run JavaScript at every API level, but the bridge under the name "U" is attached
        // only on API 17 and above.
        webView.getSettings().setJavaScriptEnabled(true);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        ArticleWebViewClient webViewClient = new ArticleWebViewClient(this);
        webViewClient.setProgressBar(progressBar);
        webView.setWebViewClient(webViewClient);
        ProgressChromeClient chromeClient = new ProgressChromeClient();
        chromeClient.setProgressBar(progressBar);
        webView.setWebChromeClient(chromeClient);
        // Loading starts only after both clients are set, so the first page already reports
        // progress and sends its links through ArticleWebViewClient.
        webView.loadUrl(getIntent().getStringExtra("URL"));
    }

}
