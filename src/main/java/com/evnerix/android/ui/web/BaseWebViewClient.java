/*
 * WebViewClient that shows an optional progress bar while a page loads and hides it when loading
 * finishes.
 */
package com.evnerix.android.ui.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class BaseWebViewClient
    extends WebViewClient {
    private ProgressBar progressBar;

    public BaseWebViewClient() {
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The null checks let this client run without a progress bar.
        if (this.progressBar != null) {
            // GONE, so the hidden bar takes no layout space.
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    // Keep navigation inside this WebView.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the host handled the URL; the loadUrl call above does
        // the actual load.
        return true;
    }
}
