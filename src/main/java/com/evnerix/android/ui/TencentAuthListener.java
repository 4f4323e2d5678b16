/*
 * Receives the result of the Tencent Weibo sign-on that TencentLoginClickListener starts. Each
 * callback unregisters AuthHelper for the stored context, so one registration serves one attempt.
 * A passed login is saved through UserSession. When the Weibo client is missing or its version
 * does not match, the SDK's Authorize activity is started from the fragment with request code 0,
 * and the fragment's onActivityResult reads the token when the result code is 4.
 */
package com.evnerix.android.ui;

import android.content.Context;
import android.content.Intent;

import com.evnerix.android.auth.UserSession;
import com.sina.weibo.sdk.utils.LogUtil;
import com.tencent.weibo.sdk.android.component.Authorize;
import com.tencent.weibo.sdk.android.component.sso.AuthHelper;
import com.tencent.weibo.sdk.android.component.sso.OnAuthListener;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

final class TencentAuthListener implements OnAuthListener {

    /**
     * Application context, the same one given to AuthHelper.register, so that unregister targets
     * that registration.
     */
    private final Context context;
    private UserCenterFragment fragment;

    TencentAuthListener(UserCenterFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onAuthFail(int result, String err) {
        LogUtil.d("", err + ",result:" + result);
        AuthHelper.unregister(context);
    }

    @Override
    public final void onAuthPassed(String name, WeiboToken token) {
        AuthHelper.unregister(context);
        UserSession.saveTencentLogin(context, token);
    }

    @Override
    public final void onWeiBoNotInstalled() {
        AuthHelper.unregister(context);
        Intent i = new Intent(fragment.getActivity(), Authorize.class);
        fragment.startActivityForResult(i, 0);
    }

    @Override
    public final void onWeiboVersionMisMatch() {
        AuthHelper.unregister(context);
        Intent i = new Intent(fragment.getActivity(), Authorize.class);
        fragment.startActivityForResult(i, 0);
    }

}
