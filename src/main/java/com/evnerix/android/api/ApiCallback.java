/*
 * Base for server-answer callbacks: subclasses override onSuccess, onStatus or onError, while
 * onErrorCode deals with the session code before passing every code on. The static helpers read
 * the saved Weibo token, test for Wi-Fi, open an APK in the installer, skip image loading by save
 * mode and network, and format times given in Unix seconds.
 */
package com.evnerix.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.ImageView;

import com.evnerix.android.DeviceInfo;
import com.evnerix.android.UApplication;
import com.evnerix.android.ui.SaveMode;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Base of the request callbacks, with the shared helpers the app calls on it. ApiClient calls
 * every method on the main thread.
 */
public class ApiCallback {

	public void onSuccess(JSONObject data) throws JSONException {
	}

	/**
	 * 10003 (no valid session) opens the login screen through CommonReceiver; every code then
	 * goes to onStatus.
	 */
	public void onErrorCode(int code) {
		if (code == 10003) {
			UApplication.getInstance().sendBroadcast(new Intent("action_show_login_activity"));
		}
		onStatus(code);
	}

	public void onStatus(int code) {
	}

	public void onError(Throwable e) {
		e.printStackTrace();
	}

	/**
	 * 读取保存的新浪微博授权令牌，未保存时各字段为空
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setToken(pref.getString("access_token", ""));
		token.setUid(pref.getString("uid", ""));
		token.setExpiresTime(pref.getLong("expires_in", 0));
		return token;
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// The active network info is null when no network is up; only a connected Wi-Fi network
		// gives true, so mobile data gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static void installApk(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		// The context may be the Application rather than an Activity, and starting an activity
		// from a non-Activity context without this flag throws.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 省流量模式下非 Wi-Fi 网络不加载图片，保留占位图
	 */
	public static void displayImage(String uri, DisplayImageOptions options, ImageView view) {
		if (SaveMode.isSaveMode() && DeviceInfo.networkType != 1) {
			return;
		}
		ImageLoader.getInstance().displayImage(uri, view, options);
	}

	public static String formatTime(long seconds, String pattern) {
		// Seconds become milliseconds for Date, so 60 becomes Date(60000), one minute after the
		// epoch, shown in the default time zone.
		return new SimpleDateFormat(pattern).format(new Date(seconds * 1000L));
	}
}
