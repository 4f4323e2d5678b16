/*
 * Starts Weibo single sign-on from an activity and forwards the activity result back to the SDK,
 * so that SinaAuthCallback receives the outcome. login must run first, because it creates the
 * SsoHandler that onActivityResult needs; before that, onActivityResult does nothing.
 */
package com.evnerix.android.auth;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.LogUtil;

public final class SinaLoginHelper {

	/**
	 * Sina weibo SSO handler
	 */
	private SsoHandler ssoHandler;


	/**
	 * Starts Sina weibo SSO authorization with the authorization callback set.
	 */
	public final void login(Activity activity) {
		String appKey = "YOUR_WEIBO_APP_KEY";
		WeiboAuth.AuthInfo authInfo = new WeiboAuth.AuthInfo(activity, appKey,
				"https://api.weibo.com/oauth2/default.html", "all");
		WeiboAuth auth = new WeiboAuth(activity, authInfo);
		// Each login call replaces the earlier handler, so only the latest authorization's result
		// is forwarded.
		ssoHandler = new SsoHandler(activity, auth);
		if (ssoHandler != null) {
			ssoHandler.authorize(new SinaAuthCallback());
		} else {
			LogUtil.e("", "Please setWeiboAuthInfo(...) for first");
		}
	}


	/**
	 * Called when <code>startActivityForResult</code> is completed
	 */
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
