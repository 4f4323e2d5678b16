// Stand-in for the Sina Weibo SDK's single sign-on (com.sina.weibo.sdk.auth.sso), a sign-in service: it
// signs in a local test account at once.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

	public SsoHandler(Activity activity, WeiboAuth auth) {
	}

	public void authorize(WeiboAuthListener listener) {
		Bundle values = new Bundle();
		values.putString("uid", "1000000001");
		values.putString("access_token", "local-test-sina-token");
		values.putString("expires_in", "2592000");
		listener.onComplete(values);
	}

	// authorize has already completed, so no result is awaited.
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
