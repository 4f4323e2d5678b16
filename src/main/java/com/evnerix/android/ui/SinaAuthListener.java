/*
 * Receives the result of a Sina Weibo authorization started from the login screen. A completed
 * login turns the returned bundle into an access token and saves it through UserSession with the
 * activity's context, while cancel and error only log.
 */
package com.evnerix.android.ui;

import android.os.Bundle;

import com.evnerix.android.auth.UserSession;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.LogUtil;

final class SinaAuthListener implements WeiboAuthListener {
	
	private LoginActivity activity;
	
	SinaAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		LogUtil.e("LoginActivity", "sina weibo login cancel");
	}

	@Override
	public void onComplete(Bundle values) {
		// 从 Bundle 中解析 Token
		Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(values);
		// The parsed token is saved as returned, using the activity's context.
		UserSession.saveSinaLogin(activity.context, mAccessToken);
	}

	@Override
	public void onWeiboException(WeiboException e) {
		// Errors are only printed and logged; nothing is reported back to the user.
		e.printStackTrace();
		LogUtil.e("LoginActivity", "sina weibo exception");
	}
	
}
