/*
 * Starts Tencent Weibo login: it registers a TencentAuthListener with the app key and secret read
 * from the SDK config, then calls AuthHelper.auth.
 */
package com.evnerix.android.ui;

import android.content.Context;
import android.view.View;

import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;

final class TencentLoginClickListener implements View.OnClickListener {

    private UserCenterFragment fragment;

    TencentLoginClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        final Context context = fragment.getActivity().getApplicationContext();
        // register must come before auth so that the listener gets the result; Long.valueOf throws
        // NumberFormatException if APP_KEY is absent or not numeric.
        AuthHelper.register(context, Long.valueOf(Util.getConfig().getProperty("APP_KEY")), Util.getConfig()
                .getProperty("APP_KEY_SEC"), new TencentAuthListener(fragment, context));
        AuthHelper.auth(fragment.getActivity(), "");
    }

}
