/*
 * Holds the user's login state in static fields shared by all callers and by LoginCallback, and
 * persists it in preferences. A Weibo login goes through saveSinaLogin or saveTencentLogin, which
 * store the platform token, record the login type (1 for Sina, 2 for Tencent) and call syncLogin
 * to send the token to the server; LoginCallback then fills in the profile fields. On later starts
 * restoreSession rebuilds the state from saved tokens and userConfig once and caches the result
 * behind initialized. clearSession and logout wipe both the platform tokens and userConfig.
 */
package com.evnerix.android.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.api.ApiClient;
import com.evnerix.android.ui.LoginActivity;
import com.evnerix.android.util.PreferenceHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.openapi.LogoutAPI;
import com.sina.weibo.sdk.utils.LogUtil;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tencent.weibo.sdk.android.component.sso.WeiboToken;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 管理会话状态
 */
public final class UserSession {

	private static String logTag = "UserStateManager";

	/**
	 * 手机客户端与服务端的会话信息
	 */
	static String session = "";

	/**
	 * 在服务端注册的用户编号
	 */
	static int userId;

	/**
	 * 用户昵称
	 */
	static String nickname;

	/**
	 * 用户化身头像
	 */
	static String avatar;

	/**
	 * 用户已领取的礼包数
	 */
	static int giftCount;

	/**
	 * true 为已经登录
	 */
	static boolean loggedIn = false;

	/**
	 * 初始化完成
	 */
	static boolean initialized = false;

	/**
	 * Set to 1 by saveSinaLogin and 2 by saveTencentLogin, and to -1 by clearSession or a failed
	 * restore; syncLogin also sends it to the server as platform_id.
	 */
	private static int loginType = -1;

	/**
	 * 新浪微博与腾讯微博的授权令牌
	 */
	private static Oauth2AccessToken sinaToken;
	private static WeiboToken tencentToken;

	/**
	 * Preference store that holds LOGIN_TYPE and the profile fields written by LoginCallback.
	 */
	static PreferenceHelper userConfig = new PreferenceHelper("User_Config");


	/**
	 * 保存新浪微博登录信息
	 */
	public static void saveSinaLogin(Context context, Oauth2AccessToken token) {
		loginType = 1;
		sinaToken = token;

		Oauth2AccessToken accessToken = sinaToken;
		// The token goes into the Weibo SDK's preference file only when context and token are both
		// non-null; LOGIN_TYPE is stored and syncLogin runs either way.
		if (context != null && accessToken != null) {
			SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
			SharedPreferences.Editor editor = pref.edit();

			// 保存 uid、Token 和 Token 过期时间
			editor.putString("access_token", accessToken.getToken());
			editor.putString("uid", accessToken.getUid());
			editor.putLong("expires_in", accessToken.getExpiresTime());
			editor.commit();
		}

		userConfig.putInt(context, "LOGIN_TYPE", loginType);

		syncLogin(context);
	}



	/**
	 * 察看是否已有登录的凭证
	 */
	public static boolean restoreSession(Context context) {
		// 已经进行过初始化
		if (initialized) {
			// After the first run the cached result is returned, so stored credentials are reread
			// only once initialized is reset, as LoginCallback.onStatus does.
			return loggedIn;
		}

		// 加载授权信息
		loggedIn = true;

		// This local shadows the static field, which is assigned from it at the end; the in-memory
		// type, -1 on a fresh start, is used only when nothing is stored.
		int loginType = userConfig.getInt(context, "LOGIN_TYPE", UserSession.loginType);
		if (loginType == 1) {
			// A Sina login counts only if the token is non-null, isSessionValid reports it valid,
			// and both uid and token are non-empty; otherwise the method returns early with
			// loginType reset to -1.
			sinaToken = ApiCallback.readAccessToken(context);
			if (sinaToken != null && sinaToken.isSessionValid()) {
				String uid = sinaToken.getUid();
				String accessToken = sinaToken.getToken();
				boolean isEmpty = TextUtils.isEmpty(uid) || TextUtils.isEmpty(accessToken);
				if (isEmpty) {
					loggedIn = false;
					UserSession.loginType = -1;
					initialized = true;
					return loggedIn;
				}
			} else {
				loggedIn = false;
				UserSession.loginType = -1;
				initialized = true;
				return loggedIn;
			}
		} else if (loginType == 2) {
			// For Tencent only the stored access token is loaded; an empty one ends the method
			// early with loginType -1.
			tencentToken = new WeiboToken();
			tencentToken.accessToken = Util.getSharePersistent(context, "ACCESS_TOKEN");

			if (TextUtils.isEmpty(tencentToken.accessToken)) {
				loggedIn = false;
				UserSession.loginType = -1;
				initialized = true;
				return loggedIn;
			}
		} else {
			// Any other stored type, such as -1, means no login; the method still falls through,
			// records that type and sets initialized.
			loggedIn = false;
		}

		// These values were written by LoginCallback after the last successful server login.
		if (loggedIn) {
			session = userConfig.getString(context, "session");
			nickname = userConfig.getString(context, "nickname");
			avatar = userConfig.getString(context, "member_avatar");
			giftCount = userConfig.getInt(context, "user_gift_count", 0);
			userId = userConfig.getInt(context, "user_id", 0);
		}

		// A platform token with no stored server session still counts as logged out.
		if (TextUtils.isEmpty(session)) {
			loggedIn = false;
		}

		UserSession.loginType = loginType;
		initialized = true;

		return loggedIn;
	}



	/**
	 * @return the session
	 */
	public static String getSession() {
		// Maps both null (as set by clearSession) and empty to an empty string, so callers never
		// receive null.
		return TextUtils.isEmpty(session) ? "" : session;
	}



	/**
	 * @return the nickname
	 */
	public static String getNickname() {
		return nickname;
	}



	/**
	 * @return the avatar
	 */
	public static String getAvatar() {
		return avatar;
	}



	/**
	 * @return the giftCount
	 */
	public static int getGiftCount() {
		return giftCount;
	}

	/**
	 * Logs out through the Weibo SDK, clears the Weibo and Tencent SDK preferences, resets the
	 * in-memory fields and empties userConfig. initialized is left as it is, so a later
	 * restoreSession returns the cached loggedIn, now false, without rereading anything.
	 */
	public static void clearSession(Context context) {
		LogoutAPI lgapi = new LogoutAPI(sinaToken);
		lgapi.logout(null);
		if (context != null) {
			SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
			SharedPreferences.Editor editor = pref.edit();

			editor.clear();
			editor.commit();
		}
		//tencent logout
		Util.clearSharePersistent(context);

		loggedIn = false;
		loginType = -1;
		session = null;
		userId = 0;
		giftCount = 0;
		nickname = null;

		userConfig.clear(context);
	}

	public static void logout(Context context) {
		clearSession(context);

		// Local state is cleared before the server request is sent with null parameters;
		// LogoutCallback posts the logout event on a successful reply.
		new ApiClient().request((short) 1102, null, new LogoutCallback());
	}

	public static void openLoginScreen(Context context) {
		Intent i = new Intent(context, LoginActivity.class);
		// NEW_TASK allows the login screen to start from a non-activity context such as the
		// application.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	/**
	 * Takes the token and open id of the current platform. When both are non-empty it posts a
	 * sticky checking event and sends them to the server, and LoginCallback handles the reply; an
	 * unknown loginType leaves both null and posts the login-failed event.
	 */
	private static void syncLogin(Context context) {
		String syncToken = null;
		String openId = null;
		// The platform id sent to the server is the loginType value itself.
		long platformId = loginType;

		switch (loginType) {
		case 1:
			syncToken = sinaToken.getToken();
			openId = sinaToken.getUid();
			break;
		case 2:
			syncToken = tencentToken.accessToken;
			openId = tencentToken.openID;
			break;
		default:
			break;
		}

		boolean notEmpty = !TextUtils.isEmpty(syncToken) && !TextUtils.isEmpty(openId);
		if (notEmpty) {
			EventBus.getDefault().postSticky("action_login_checking");
			// Any exception while building the JSON or issuing the request is caught and ignored,
			// so in that case only the checking event has been posted.
			try {
				JSONObject jo = new JSONObject();
				jo.put("token", syncToken);
				jo.put("uid", openId);
				jo.put("platform_id", platformId);

				new ApiClient().request((short) 1101, jo, new LoginCallback(context));
			} catch (Exception e) {
				// ignored
			}
		} else {
			LogUtil.e(logTag, "user have not login.");
			EventBus.getDefault().postSticky("receiver_action_login_failed");
		}
	}

	/**
	 * Stores the Tencent token fields in the Tencent SDK's persistent store with an empty refresh
	 * token, then records type 2 and starts the server login, in the same way as saveSinaLogin.
	 */
	public static void saveTencentLogin(Context context, WeiboToken token) {
		loginType = 2;
		tencentToken = token;

		Util.saveSharePersistent(context, "EXPIRES_IN", String.valueOf(tencentToken.expiresIn));
		Util.saveSharePersistent(context, "OPEN_ID", tencentToken.openID);
		Util.saveSharePersistent(context, "REFRESH_TOKEN", "");
		Util.saveSharePersistent(context, "CLIENT_ID", Util.getConfig().getProperty("APP_KEY"));
		// The authorization time is stored in whole seconds; for example, 12,345 ms becomes "12".
		Util.saveSharePersistent(context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000L));
		Util.saveSharePersistent(context, "ACCESS_TOKEN", tencentToken.accessToken);

		userConfig.putInt(context, "LOGIN_TYPE", loginType);

		syncLogin(context);
	}
}
