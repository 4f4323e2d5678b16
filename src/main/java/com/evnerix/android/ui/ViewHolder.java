package com.evnerix.android.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	TextView title;
	ImageView icon;
	
	/*  这里的 byte 无意义,用于 此构造 与 private ViewHolder() 区分 */
	ViewHolder(byte b){
		this();
	}
	
	private ViewHolder(){
		
	}
}
