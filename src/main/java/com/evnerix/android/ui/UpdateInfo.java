package com.evnerix.android.ui;

final class UpdateInfo {
	public int code;
	public String name;
	public String downloadUrl;
	
	private UpdateInfo(SettingActivity activity){
		
	}

	UpdateInfo(SettingActivity activity, byte b){
		this(activity);
	}
}
