// Stand-in for the Tencent Weibo SDK's single sign-on (com.tencent.weibo.sdk.android.component.sso), a
// sign-in service: this device has no Tencent Weibo client, so sign-in goes to the web (Authorize).
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

public class AuthHelper {

	private static OnAuthListener listener;

	public static void register(Context context, long appKey, String appSecret, OnAuthListener authListener) {
		listener = authListener;
	}

	public static void auth(Context context, String extra) {
		listener.onWeiBoNotInstalled();
	}

	public static void unregister(Context context) {
		listener = null;
	}
}
