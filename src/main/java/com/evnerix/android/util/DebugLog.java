/*
 * Static logging methods that take a tag and a message; each body is empty, so a call has no
 * effect.
 */
package com.evnerix.android.util;

public final class DebugLog {

	private static boolean enabled = false;

	public static void logInfo(String tag, String message) {
	}

	public static void logDebug(String tag, String message) {
	}

	public static void logError(String tag, String message) {
	}

}
