/*
 * Receives the Weibo SDK's authorization result from SinaLoginHelper.login. On completion it
 * parses the returned Bundle into an access token and hands it to UserSession.saveSinaLogin, which
 * stores it and starts the server login; cancellation and SDK exceptions are only logged.
 */
package com.evnerix.android.auth;

import android.content.Context;
import android.os.Bundle;

import com.evnerix.android.UApplication;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * Sina weibo authorization callback
 */
final class SinaAuthCallback implements WeiboAuthListener {

	@Override
	public final void onComplete(Bundle values) {
		// Save access token
		Context context = UApplication.getInstance();
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		UserSession.saveSinaLogin(context, token);
	}



	@Override
	public final void onCancel() {
		LogUtil.e("", "sina weibo login cancel");
	}



	@Override
	public final void onWeiboException(WeiboException e) {
		e.printStackTrace();
		LogUtil.e("", "sina weibo exception");
	}

}
