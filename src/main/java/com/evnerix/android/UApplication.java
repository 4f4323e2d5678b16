/*
 * Keeps the single Application object in a static for code that has no Context, and at start loads
 * save mode and records whether Wi-Fi is the active network.
 */
package com.evnerix.android;

import android.app.Application;

import com.evnerix.android.api.ApiCallback;
import com.evnerix.android.ui.SaveMode;

/**
 * The application named in the manifest.
 */
public class UApplication extends Application {

	private static UApplication instance;

	public static UApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// 加载省流量模式和当前网络类型
		SaveMode.loadSaveMode(this);
		DeviceInfo.networkType = ApiCallback.isWifiConnected(this) ? 1 : 0;
	}
}
