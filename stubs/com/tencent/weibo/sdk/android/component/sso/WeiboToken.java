// Stand-in for the Tencent Weibo SDK's access token (com.tencent.weibo.sdk.android.component.sso), a
// sign-in service.
package com.tencent.weibo.sdk.android.component.sso;

public class WeiboToken {

	public String accessToken;

	public String openID;

	// Seconds the token lasts.
	public long expiresIn;
}
