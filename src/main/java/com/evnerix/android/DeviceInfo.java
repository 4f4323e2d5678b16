package com.evnerix.android;

/**
 * State of the device shared by the app.
 */
public final class DeviceInfo {

	/**
	 * 1 on Wi-Fi, 0 otherwise; set at start by UApplication and on each change by CommonReceiver.
	 */
	public static int networkType;
}
