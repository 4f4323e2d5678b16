/*
 * Click listener on the About screen: it opens a fixed Sina Weibo profile address through
 * AboutActivity.openUrl.
 */
package com.evnerix.android.ui;

import android.view.View;

final class SinaWeiboClickListener implements View.OnClickListener {

    private AboutActivity activity;

    SinaWeiboClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AboutActivity.openUrl(activity, "http://weibo.com/u/1000000000");
    }

}
