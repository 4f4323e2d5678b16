// Stand-in for the Sina Weibo SDK's web sign-in (com.sina.weibo.sdk.auth), a sign-in service: it only
// carries the app's settings to SsoHandler, which needs none of them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class WeiboAuth {

	public WeiboAuth(Context context, AuthInfo authInfo) {
	}

	public static class AuthInfo {

		public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
		}
	}
}
