package com.handmark.pulltorefresh.library.a;

import org.json.JSONObject;

/**
 * One carousel slide: a its title, b the link it opens, c its image.
 */
public final class f {

	public String a;

	public String b;

	public String c;

	public final void a(JSONObject jo) {
		a = jo.optString("title", "");
		b = jo.optString("url", "");
		c = jo.optString("thumb", "");
	}
}
