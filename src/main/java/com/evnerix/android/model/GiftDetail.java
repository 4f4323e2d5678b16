/*
 * Adds a description, read after the base fields and defaulting to an empty string.
 */
package com.evnerix.android.model;

import org.json.JSONObject;

/**
 * 礼包明细信息
 */
public final class GiftDetail extends GiftItem {

    public String description;

    @Override
    public final void fromJson(JSONObject jo) {
        super.fromJson(jo);

        description = jo.optString("description", ""); // 礼包描述
    }
}
