package com.evnerix.android.model;

import org.json.JSONObject;

/**
 * One carousel slide: its title, the link it opens and its image.
 */
public final class Banner {

	public String title;

	public String url;

	public String thumb;

	public final void fromJson(JSONObject jo) {
		title = jo.optString("title", "");
		url = jo.optString("url", "");
		thumb = jo.optString("thumb", "");
	}
}
