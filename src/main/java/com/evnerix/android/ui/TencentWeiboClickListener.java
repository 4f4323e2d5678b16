/*
 * Click listener on the About screen: it opens a fixed Tencent Weibo profile address through
 * AboutActivity.openUrl.
 */
package com.evnerix.android.ui;

import android.view.View;

final class TencentWeiboClickListener implements View.OnClickListener {

    private AboutActivity activity;

    TencentWeiboClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AboutActivity.openUrl(activity, "http://t.qq.com/example_account");
    }

}
