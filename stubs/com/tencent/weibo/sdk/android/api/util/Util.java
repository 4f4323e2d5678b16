// Stand-in for the Tencent Weibo SDK's helpers (com.tencent.weibo.sdk.android.api.util), a sign-in service.
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Util {

	private static final String PREFERENCES = "tencent_weibo_sdk";

	// APP_KEY and APP_KEY_SEC, from config.properties beside this class.
	public static Properties getConfig() {
		Properties config = new Properties();
		try (InputStream in = Util.class.getResourceAsStream("config.properties")) {
			config.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return config;
	}

	public static String getSharePersistent(Context context, String key) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void saveSharePersistent(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void clearSharePersistent(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.commit();
	}
}
