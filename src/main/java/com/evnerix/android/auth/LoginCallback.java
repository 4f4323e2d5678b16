/*
 * Handles the server's reply to the login request that UserSession.syncLogin sends. On success it
 * copies the session, user id and profile fields into UserSession's static fields, persists them
 * through userConfig, marks the user logged in and posts a sticky login-success event. A status
 * reply or an error clears the logged-in flag and posts a sticky login-failed event instead, and
 * the error path also wipes stored credentials through clearSession.
 */
package com.evnerix.android.auth;

import android.content.Context;

import com.evnerix.android.api.ApiCallback;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录请求回调
 */
final class LoginCallback extends ApiCallback {

	private final Context appContext;

	LoginCallback(Context context) {
		super();
		appContext = context;
	}

	@Override
	public final void onSuccess(JSONObject jo) throws JSONException {
		// If "session" or "user_id" is missing, getString or getInt throws before loggedIn is set
		// or any event is posted; the profile fields use opt getters and default to an empty
		// string or 0.
		UserSession.session = jo.getString("session");
		UserSession.userId = jo.getInt("user_id");

		JSONObject member = jo.getJSONObject("user");
		UserSession.nickname = member.optString("nickname");
		UserSession.giftCount = member.optInt("user_gift_count");
		UserSession.avatar = member.optString("member_avatar");

		UserSession.userConfig.putInt(appContext, "user_id", UserSession.userId);
		UserSession.userConfig.putString(appContext, "session", UserSession.session);
		UserSession.userConfig.putString(appContext, "nickname", UserSession.nickname);
		UserSession.userConfig.putString(appContext, "member_avatar", UserSession.avatar);
		UserSession.userConfig.putInt(appContext, "user_gift_count", UserSession.giftCount);

		UserSession.loggedIn = true;
		EventBus.getDefault().postSticky("receiver_action_login_success");
	}



	@Override
	public final void onStatus(int code) {
		UserSession.loggedIn = false;
		// Resetting initialized makes the next restoreSession call reread stored credentials
		// instead of returning the cached flag.
		UserSession.initialized = false;
		EventBus.getDefault().postSticky("receiver_action_login_failed");
	}



	@Override
	public final void onError(Throwable e) {
		UserSession.clearSession(appContext);
		UserSession.loggedIn = false;
		e.printStackTrace();

		EventBus.getDefault().postSticky("receiver_action_login_failed");

	}
}
