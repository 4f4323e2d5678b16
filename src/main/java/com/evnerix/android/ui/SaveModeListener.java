/*
 * Keeps the switch and the flag in step: each toggle updates SaveMode and also writes the same
 * "SAVE_MODE" key that loadSaveMode reads.
 */
package com.evnerix.android.ui;

import android.widget.CompoundButton;

final class SaveModeListener implements CompoundButton.OnCheckedChangeListener {
	
	private SettingActivity activity;

	SaveModeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean check) {
		SaveMode.setSaveMode(check);
		activity.preferences.putBoolean(button.getContext(), "SAVE_MODE", check);
	}
}
