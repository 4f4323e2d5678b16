/*
 * Thin wrapper over one private SharedPreferences file, named "Settings" unless another name is
 * passed. Each method reopens the file by name from the given context. Reads return the caller's
 * default when the key is absent, and writes store one key with a synchronous commit. Two helpers
 * with the same file name see the same data.
 */
package com.evnerix.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHelper {

	private String fileName = "Settings";

	public PreferenceHelper() {
		this.fileName = "Settings";
	}

	public PreferenceHelper(String name) {
		this.fileName = name;
	}

	/**
	 * Returns null when the key is absent.
	 */
	public final String getString(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return preferences.getString(key, null);
	}

	/**
	 * Removes every key in this file only, leaving other preference files alone.
	 */
	public final void clear(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		preferences.edit().clear().commit();
	}

	/**
	 * commit writes to disk before returning, and its boolean result is discarded.
	 */
	public final void putInt(Context context, String key, int value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		preferences.edit().putInt(key, value).commit();
	}

	public final void putLong(Context context, String key, long value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		preferences.edit().putLong(key, value).commit();
	}

	public final void putString(Context context, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		preferences.edit().putString(key, value).commit();
	}

	public final void putBoolean(Context context, String key, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		preferences.edit().putBoolean(key, value).commit();
	}

	public final int getInt(Context context, String key, int defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return preferences.getInt(key, defaultValue);
	}

	/**
	 * Reading a key stored with another type throws ClassCastException, as SharedPreferences does.
	 */
	public final long getLong(Context context, String key, long defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return preferences.getLong(key, defaultValue);
	}

	public final boolean getBoolean(Context context, String key, boolean defaultValue) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}

}
