package com.evnerix.android.ui;

import android.content.Context;

import com.evnerix.android.util.PreferenceHelper;

public final class SaveMode {
	private static boolean saveMode = false;

	public static void loadSaveMode(Context context) {
		PreferenceHelper preferenceHelper = new PreferenceHelper();
		boolean check = preferenceHelper.getBoolean(context, "SAVE_MODE", true);
		saveMode = check;
	}

	public static void setSaveMode(boolean check) {
		saveMode = check;
	}

	public static boolean isSaveMode() {
		return saveMode;
	}

}
