// Stand-in for the Sina Weibo SDK's access token (com.sina.weibo.sdk.auth), a sign-in service.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

	private String token = "";
	private String uid = "";
	// When the token runs out, in milliseconds since the epoch.
	private long expiresTime;

	public Oauth2AccessToken() {
	}

	// The bundle holds access_token, uid and expires_in, the seconds the token lasts from now.
	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setToken(values.getString("access_token"));
		token.setUid(values.getString("uid"));
		token.setExpiresTime(System.currentTimeMillis()
				+ Long.parseLong(values.getString("expires_in")) * 1000L);
		return token;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && expiresTime > System.currentTimeMillis();
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public long getExpiresTime() {
		return expiresTime;
	}

	public void setExpiresTime(long expiresTime) {
		this.expiresTime = expiresTime;
	}
}
