/*
 * Gift item whose fromJson only delegates to GiftItem, adding no fields.
 */
package com.evnerix.android.model;

import org.json.JSONObject;

/**
 * 礼包概要信息
 */
public final class GiftSummary extends GiftItem {

	@Override
	public final void fromJson(JSONObject jo) {
		super.fromJson(jo);
	}
}
