// Stand-in for the Sina Weibo SDK's sign-out call (com.sina.weibo.sdk.openapi), a sign-in service: there
// is no remote session to end.
package com.sina.weibo.sdk.openapi;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class LogoutAPI {

	public LogoutAPI(Oauth2AccessToken token) {
	}

	public void logout(Object listener) {
	}
}
