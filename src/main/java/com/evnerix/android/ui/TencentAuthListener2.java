/*
 * Handles the outcome of a Tencent Weibo SSO login. Each callback first unregisters the SSO helper
 * with the stored context. Success saves the token through UserSession. If the Weibo app is
 * missing or its version does not match, it opens the Authorize activity for a result instead.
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

final class TencentAuthListener2 implements OnAuthListener {
	
	private LoginActivity activity;
	/**
	 * Context used for unregistering the SSO helper and for saving the token, kept apart from the
	 * activity's own context field.
	 */
	private final Context context;
	
	TencentAuthListener2(LoginActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onAuthFail(int result, String err) {
		// The failure is only logged, with an empty tag.
		LogUtil.d("", err);
		AuthHelper.unregister(context);
	}

	@Override
	public void onAuthPassed(String name, WeiboToken token) {
		AuthHelper.unregister(context);
		UserSession.saveTencentLogin(context, token);
	}

	@Override
	public void onWeiBoNotInstalled() {
		AuthHelper.unregister(context);
		// Falls back to the Authorize activity, started for a result with request code 0 so
		// LoginActivity receives the outcome.
		Intent i = new Intent(activity.context, Authorize.class);
		activity.startActivityForResult(i, 0);
	}

	@Override
	public void onWeiboVersionMisMatch() {
		AuthHelper.unregister(context);
		// A version mismatch takes the same Authorize fallback as a missing Weibo app.
		Intent i = new Intent(activity.context, Authorize.class);
		activity.startActivityForResult(i, 0);
	}
	
}
