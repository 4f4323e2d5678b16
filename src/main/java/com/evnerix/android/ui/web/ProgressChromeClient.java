/*
 * WebChromeClient that copies the page's load progress, 0 to 100, into an optional ProgressBar.
 */
package com.evnerix.android.ui.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient
extends WebChromeClient {
    private ProgressBar progressBar;

    public ProgressChromeClient() {
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // With no bar set, progress is ignored; the bar's visibility is never changed here.
        if (this.progressBar != null) {
            this.progressBar.setProgress(newProgress);
        }
    }
}
