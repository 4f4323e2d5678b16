/*
 * Holds a process-wide save-mode flag in a static field. It is false until loadSaveMode reads
 * "SAVE_MODE", where an absent key yields true; setSaveMode changes memory only.
 */
package com.evnerix.android.ui;

import android.content.Context;

import com.evnerix.android.util.PreferenceHelper;

public final class SaveMode {
	private static boolean saveMode = false;

	public static void loadSaveMode(Context context) {
		PreferenceHelper preferenceHelper = new PreferenceHelper();
		saveMode = preferenceHelper.getBoolean(context, "SAVE_MODE", true);
	}

	public static void setSaveMode(boolean check) {
		saveMode = check;
	}

	public static boolean isSaveMode() {
		return saveMode;
	}

}
